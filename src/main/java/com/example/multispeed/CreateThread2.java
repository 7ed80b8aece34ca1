/*
 * Every three minutes, runs MultiAnalysis on a fresh MapDemo for the given line. It then raises
 * each slot of the shared X arrays to the new value wherever that value is larger, until Stopper
 * reports stop.
 */
package com.example.multispeed;

import com.example.constant.Constant;
import com.example.map.MapDemo;
import com.gao.util.Stopper;

public class CreateThread2 extends Thread{
	String xl = "";
	public CreateThread2(String name){
		xl = name;
	}
	public void run(){
		while(!Stopper.isStop()){
			MapDemo newDemo = new MapDemo();
			MultiAnalysis analysis = new MultiAnalysis();
			newDemo = analysis.getData(xl,newDemo);
			// Keeps a running maximum per slot: shared 3.5 against new 2.0 stays 3.5. A slot that
			// the analysis leaves at -1 never lowers the shared value. Indexing by the shared
			// length works because both objects are MapDemo with equal array sizes.
			for(int i=0;i<Constant.MAPDEMO.arrayX_A.length;i++){
				if(newDemo.arrayX_A[i] > Constant.MAPDEMO.arrayX_A[i]) Constant.MAPDEMO.arrayX_A[i]=newDemo.arrayX_A[i];
			}
			for(int i=0;i<Constant.MAPDEMO.arrayX_B.length;i++){
				if(newDemo.arrayX_B[i] > Constant.MAPDEMO.arrayX_B[i]) Constant.MAPDEMO.arrayX_B[i]=newDemo.arrayX_B[i];
			}
			try{
				sleep(180000);
			}catch(InterruptedException e){
				System.err.println("sleep error!");
			}
		}
		
	}
	
}
