/*
 * Runs a NewGetInfo set to one fixed line, direction 1 and end stop, and drops any exception.
 */
package com.example.zzbus;

import com.example.stationMap.StationMap;

public class RunThread3 extends Thread {

	@Override
	public void run() {
		NewGetInfo ngt = new NewGetInfo();
		StationMap m = new StationMap();
		ngt.SetLinePara("102路", 1, "伏牛路电器厂", m);
		try {
			ngt.RUN();
		} catch (Exception e) {
		}
	}
}
