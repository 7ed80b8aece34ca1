/*
 * Until Stopper reports a stop, this loop prints the X_A, X_B, Y_A and Y_B arrays of
 * Constant.MAPDEMO as comma-separated lines every ten seconds, only reading them.
 */
package com.example.multispeed;

import com.example.constant.Constant;
import com.gao.util.Stopper;

public class ShowSpeedThread extends Thread{
	public void run(){
			while(!Stopper.isStop()){
				
			System.out.print("X_A:  ");
			// Element 0 is printed alone so commas fall only between values, e.g. {3,5} prints
			// 3,5; each array needs one element at least.
			System.out.print(Constant.MAPDEMO.arrayX_A[0]);
			for (int i = 1; i < Constant.MAPDEMO.arrayX_A.length; i++) {
	            System.out.print("," + Constant.MAPDEMO.arrayX_A[i]);
	        }
			System.out.println();
			System.out.print("X_B:  ");
			System.out.print(Constant.MAPDEMO.arrayX_B[0]);
			for (int i = 1; i < Constant.MAPDEMO.arrayX_B.length; i++) {
	            System.out.print("," + Constant.MAPDEMO.arrayX_B[i]);
	        }
			System.out.println();
			System.out.print("Y_A:  ");
			System.out.print(Constant.MAPDEMO.arrayY_A[0]);
			for (int i = 1; i < Constant.MAPDEMO.arrayY_A.length; i++) {
	            System.out.print("," + Constant.MAPDEMO.arrayY_A[i]);
	        }
			System.out.println();
			System.out.print("Y_B:  ");
			System.out.print(Constant.MAPDEMO.arrayY_B[0]);
			for (int i = 1; i < Constant.MAPDEMO.arrayY_B.length; i++) {
	            System.out.print("," + Constant.MAPDEMO.arrayY_B[i]);
	        }
			System.out.println();
			try {
				// The stop flag is checked only between rounds, so stopping can take up to ten
				// seconds.
				sleep(10000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}
}
