/*
 * Builds the station table of the 68 line, numbered 1 to 34, as a new HashMap on each call.
 * GetInfo walks this table to request one station at a time.
 */
package com.example.stationMap;

import java.util.HashMap;
import java.util.Map;

public class StationMap68 {
	public Map<Integer, String> getStationMap(){
		// The map is local, so a caller may change the result without affecting later calls.
		Map<Integer,String> map = new HashMap<Integer,String>();
		map.put(1, "火车站 (北出站口)");
		map.put(2, "二马路解放路站");
		map.put(3, "中原路京广路站");
		map.put(4, "中原路大学路西");
		map.put(5, "郑州大学");
		map.put(6, "绿城广场");
		map.put(7, "碧沙岗公园西门");
		map.put(8, "嵩山路棉纺路站");
		map.put(9, "西站路嵩山路站");
		map.put(10, "纺织大世界");
		map.put(11, "纺织大世界");
		map.put(12, "桐柏路牛寨");
		map.put(13, "桐柏路煤仓北路站");
		map.put(14, "冉屯路桐柏路站");
		map.put(15, "冉屯路冉屯东路站");
		map.put(16, "冉屯路五龙口站");
		map.put(17, "冉屯路秦岭路站");
		map.put(18, "化工路白庄");
		map.put(19, "化工路西流湖");
		map.put(20, "化工路瑞达路站");
		map.put(21, "瑞达中路站");
		map.put(22, "瑞达路南流村站");
		map.put(23, "郑州美术馆");
		map.put(24, "宏莲花园");
		map.put(25, "瑞达路科学大道站");
		map.put(26, "科学大道金梭路站");
		map.put(27, "科学大道银屏路站");
		map.put(28, "科学大道雪松路站");
		map.put(29, "石楠路公交站");
		map.put(30, "科学大道春藤路");
		map.put(31, "科学大道长椿路站");
		map.put(32, "郑大新区南门站");
		map.put(33, "科学大道西四环");
		map.put(34, "高新区公交站");
		return map;
	}
}
