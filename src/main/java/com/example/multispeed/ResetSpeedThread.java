/*
 * Replaces the shared Constant.MAPDEMO with a new MapDemo every five minutes while Stopper reports
 * no stop.
 */
package com.example.multispeed;

import com.example.constant.Constant;
import com.example.map.MapDemo;
import com.gao.util.Stopper;

public class ResetSpeedThread extends Thread{
	public void run()
	{
		
		while(!Stopper.isStop())
		{
			try {
				// 300000 ms is five minutes; an interrupt is only printed, so the map is still
				// replaced early.
				sleep(300000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Constant.MAPDEMO = new MapDemo();
		}
	}
}
