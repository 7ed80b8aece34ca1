/*
 * Returns a table from station number to station name for one of five bus lines, chosen by the
 * line name, and stores that table in the field before returning it.
 */
package com.example.stationMap;

import java.util.HashMap;
import java.util.Map;

public class StationMap {
	private Map<Integer, String> map = new HashMap<Integer, String>();

	public Map<Integer, String> getStationMap(String linename) {
		// Each call swaps in a new map, so a map returned earlier is not altered by later calls.
		map = new HashMap<Integer, String>();
		if ("B12路".equals(linename)) {
			map.put(1, "火车站 (北出站口)");
			map.put(2, "中原路京广路站");
			map.put(3, "中原路大学路西");
			map.put(4, "郑州大学");
			map.put(5, "绿城广场");
			map.put(6, "市委");
			map.put(7, "中原路工人路站");
			map.put(8, "建设路");
		} else if ("68路".equals(linename)) {
			map.put(1, "火车站 (北出站口)");
			map.put(2, "二马路解放路站");
			map.put(3, "中原路京广路站");
			map.put(4, "中原路大学路西");
			map.put(5, "郑州大学");
			map.put(6, "绿城广场");
			map.put(7, "碧沙岗公园西门");
			map.put(8, "嵩山路棉纺路站");
		} else if ("102路".equals(linename)) {
			map.put(1, "火车站 (北出站口)");
			map.put(2, "二马路解放路站");
			map.put(3, "中原路京广路站");
			map.put(4, "中原路大学路西");
			map.put(5, "郑州大学");
			map.put(6, "绿城广场");
			map.put(7, "市委");
			map.put(8, "中原路工人路站");
		} else if ("58路".equals(linename)){
			map.put(12, "市体育场");
			map.put(13, "二七广场人民路");
			map.put(14, "中原路京广路站");
			map.put(15, "中原路大学路西");
			map.put(16, "郑州大学");
			map.put(17, "市博物馆");
			map.put(18, "嵩山路伊河路站");
			map.put(19, "嵩山路陇海路站");
		}else if("12路".equals(linename)){
			map.put(1, "火车站 (北出站口)");
			map.put(2, "中原路京广路站");
			map.put(3, "中原路大学路站");
			map.put(4, "郑州大学");
			map.put(5, "绿城广场");
			map.put(6, "市委");
			map.put(7, "中原路工人路站");
			map.put(8, "中原路桐柏路站");
		}
		// A name that matches no branch, null included, yields an empty map.
		return map;
	}
}
