/*
 * Calls MultiGetInfo.RUN for the line name given at construction every 15 seconds until Stopper
 * reports stop, using a fresh MultiGetInfo each pass.
 */
package com.example.multispeed;

import com.gao.util.Stopper;

public class CreateThread extends Thread{
	String xl = "";
	public CreateThread(String name){
		xl = name;
	}
	public void run(){
		while(!Stopper.isStop()){
			MultiGetInfo info = new MultiGetInfo();
			info.RUN(xl);
			try{
				sleep(15000);
			}catch(InterruptedException e){
				System.err.println("sleep error!");
			}
		}
		

	}
}
