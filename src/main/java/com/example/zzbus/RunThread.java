/*
 * Runs a NewGetInfo set to one fixed line, direction 1 and end stop, and ignores any exception.
 */
package com.example.zzbus;

import com.example.stationMap.StationMap;

public class RunThread extends Thread {

	@Override
	public void run() {
		NewGetInfo ngt = new NewGetInfo();
		StationMap m = new StationMap();
		ngt.SetLinePara("B12路", 1, "科学大道西四环", m);
		try {
			ngt.RUN();
		} catch (Exception e) {
		}
	}
}
