/*
 * Runs a NewGetInfo for one fixed line, direction 1 and end stop, and swallows any exception.
 */
package com.example.zzbus;

import com.example.stationMap.StationMap;

public class RunThread4 extends Thread{
	
	@Override
	public void run() {
		NewGetInfo ngt = new NewGetInfo();
		StationMap m = new StationMap();
		ngt.SetLinePara("58路", 1,"世纪联华汝河店", m);
		try {
			ngt.RUN();
		} catch (Exception e) {
		}
	}
	
}
