/*
 * Runs a NewGetInfo for a fixed line, direction 1 and end stop, and ignores any exception it
 * throws.
 */
package com.example.zzbus;

import com.example.stationMap.StationMap;

public class RunThread2 extends Thread {

	@Override
	public void run() {
		NewGetInfo ngt = new NewGetInfo();
		StationMap m = new StationMap();
		ngt.SetLinePara("68路", 1, "高新区公交站", m);
		try {
			ngt.RUN();
		} catch (Exception e) {
		}
	}

}
