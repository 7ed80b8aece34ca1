/*
 * Every three minutes, runs MultiAnalysisSE for the line and folds its Z arrays into the shared X
 * and Y arrays, keeping the larger value per slot, until Stopper reports stop.
 */
package com.example.multispeed;

import com.example.constant.Constant;
import com.example.map.MapDemo;
import com.gao.util.Stopper;

public class CreateThread2SE extends Thread{
	String xl = "";
	public CreateThread2SE(String name){
		xl = name;
	}
	public void run(){
		while(!Stopper.isStop()){
			MapDemo newDemo = new MapDemo();
			MultiAnalysisSE analysis = new MultiAnalysisSE();
			newDemo = analysis.getData(xl,newDemo);
			// Z slots 0 to 12 map onto Y in reverse, with A going into B: Z_A[0] feeds Y_B[20],
			// and Z_A[12] feeds Y_B[8].
			for(int i=0;i<13;i++){
				if(newDemo.arrayZ_A[i] > Constant.MAPDEMO.arrayY_B[20-i]) Constant.MAPDEMO.arrayY_B[20-i]=newDemo.arrayZ_A[i];
			}
			for(int i=13;i<21;i++){
				// Z slots 13 to 20 shift up by two into X with the same letter: Z_A[13] feeds
				// X_A[15], and Z_A[20] feeds X_A[22], the last X slot.
				if(newDemo.arrayZ_A[i] > Constant.MAPDEMO.arrayX_A[i+2]) Constant.MAPDEMO.arrayX_A[i+2]=newDemo.arrayZ_A[i];
			}
			for(int i=0;i<13;i++){
				// The B side mirrors the A side, so Z_B[i] feeds Y_A[20-i].
				if(newDemo.arrayZ_B[i] > Constant.MAPDEMO.arrayY_A[20-i]) Constant.MAPDEMO.arrayY_A[20-i]=newDemo.arrayZ_B[i];
			}
			for(int i=13;i<21;i++){
				if(newDemo.arrayZ_B[i] > Constant.MAPDEMO.arrayX_B[i+2]) Constant.MAPDEMO.arrayX_B[i+2]=newDemo.arrayZ_B[i];
			}
			try{
				sleep(180000);
			}catch(InterruptedException e){
				System.err.println("sleep error!");
			}
		}
		
	}
}
