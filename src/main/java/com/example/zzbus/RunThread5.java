/*
 * Runs a NewGetInfo set to a fixed line, direction 1 and end stop, and ignores thrown exceptions.
 */
package com.example.zzbus;

import com.example.stationMap.StationMap;

public class RunThread5 extends Thread{

	@Override
	public void run() {
		NewGetInfo ngt = new NewGetInfo();
		StationMap m = new StationMap();
		ngt.SetLinePara("12路", 1, "中原西路乔楼", m);
		try {
			ngt.RUN();
		} catch (Exception e) {
		}
		
	}
}
