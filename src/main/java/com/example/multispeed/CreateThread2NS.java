/*
 * Every three minutes, runs MultiAnalysisNS on a fresh MapDemo for the given line. It then raises
 * each slot of the shared Y arrays to the new value wherever that value is larger, until Stopper
 * reports stop.
 */
package com.example.multispeed;

import com.example.constant.Constant;
import com.example.map.MapDemo;
import com.gao.util.Stopper;

public class CreateThread2NS extends Thread{
	String xl = "";
	public CreateThread2NS(String name){
		xl = name;
	}
	public void run(){
		while(!Stopper.isStop()){
			MapDemo newDemo = new MapDemo();
			MultiAnalysisNS analysis = new MultiAnalysisNS();
			newDemo = analysis.getData(xl,newDemo);
			// CreateThread2SE also writes into these Y slots, so each slot ends up holding the
			// largest value either thread has seen. A slot left at -1 by the analysis changes
			// nothing.
			for(int i=0;i<Constant.MAPDEMO.arrayY_A.length;i++){
				if(newDemo.arrayY_A[i] > Constant.MAPDEMO.arrayY_A[i]) Constant.MAPDEMO.arrayY_A[i]=newDemo.arrayY_A[i];
			}
			for(int i=0;i<Constant.MAPDEMO.arrayY_B.length;i++){
				if(newDemo.arrayY_B[i] > Constant.MAPDEMO.arrayY_B[i]) Constant.MAPDEMO.arrayY_B[i]=newDemo.arrayY_B[i];
			}
			try{
				sleep(180000);
			}catch(InterruptedException e){
				System.err.println("sleep error!");
			}
		}
		
	}
	
}
