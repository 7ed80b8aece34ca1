/*
 * Runs an hourly loop until Stopper reports stop. Each pass opens a database connection, deletes
 * businfo rows whose time is older than fifty minutes ago, resets the table's auto-increment
 * counter, and disconnects.
 */
package com.example.multispeed;

import com.example.mysql.MySqlTest;
import com.gao.util.Stopper;
import com.gao.util.TransForm;

import java.util.Calendar;
import java.util.Date;

public class CleanDataThread extends Thread{
	public void run(){
		while(!Stopper.isStop()){
			try{
				// The sleep comes first, so the first purge runs an hour after start and a stop
				// request can wait up to an hour. An interrupt is only printed, and the purge
				// still runs.
				sleep(3600000);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
			MySqlTest sql = new MySqlTest();
			sql.connSQL();
			Date datenow = new Date();
			Calendar rightnow = Calendar.getInstance();
			rightnow.setTime(datenow);
			// Cutoff example: a pass at 10:30 removes the rows timed before 09:40.
			rightnow.add(Calendar.MINUTE, -50);
			Date datenow_50 = rightnow.getTime();
			String sentence = "delete from businfo where time < '"+TransForm.trans(datenow_50)+"'; ";
			sql.deleteSQL(sentence);
			sentence = " alter table businfo auto_increment=1; ";
			sql.updateSQL(sentence);
			sql.deconnSQL();
		}
		
	}
}
