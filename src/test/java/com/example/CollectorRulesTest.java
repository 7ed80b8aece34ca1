/*
 * Checks the collector's rules that need neither database nor network: distance parsing of reply
 * text, the station table of a line, and how PostStation builds the gps.asp URL and splits its
 * reply.
 */
package com.example;

import com.example.parseNum.ParseNum;
import com.example.stationMap.StationMap;
import com.example.zzbus.PostStation;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class CollectorRulesTest {

	@Test
	void parsesDistancesInKilometresMetresOrNone() {
		ParseNum parser = new ParseNum();
		// Kilometres become metres (1.25 km is 1250), metres stay as they are, and text without a
		// distance gives 0.
		assertEquals(1250, parser.parseDistance("下班车：距本站2站，约1.25公里"));
		assertEquals(450, parser.parseDistance("下班车：距本站1站，约450米"));
		assertEquals(0, parser.parseDistance("下班车：即将到站"));
		// checkIf1zhan is true only for the one-station text.
		assertTrue(parser.checkIf1zhan("下班车：距本站1站，约450米"));
		assertFalse(parser.checkIf1zhan("下班车：距本站2站，约1.25公里"));
	}

	@Test
	void stationMapIsTheNamedLinesAlone() {
		StationMap stations = new StationMap();
		// new String and a StringBuilder give keys that are equal to the literals but not
		// identical, so the lookup must rely on equals.
		assertEquals("建设路", stations.getStationMap(new String("B12路")).get(8));
		Map<Integer, String> line58 = stations.getStationMap(new StringBuilder("58").append("路").toString());
		assertEquals(8, line58.size());
		assertEquals("市体育场", line58.get(12));
	}

	@Test
	void buildsTheQueryAndSplitsTheReply() {
		PostStation ps = new PostStation();
		ps.LineName = "B12路";
		ps.Direction = 0;
		ps.EndStation = "火车站 (北出站口)";
		ps.StationIndex = 27;
		ps.StationName = "郑州大学";
		// Names go in URL-encoded UTF-8, with a space as + and parentheses as %28 and %29.
		assertEquals("http://wap.zhengzhoubus.com/gps.asp?xl=B12%E8%B7%AF&ud=0"
				+ "&fx=%E7%81%AB%E8%BD%A6%E7%AB%99+%28%E5%8C%97%E5%87%BA%E7%AB%99%E5%8F%A3%29"
				+ "&sno=27&hczd=%E9%83%91%E5%B7%9E%E5%A4%A7%E5%AD%A6&ref=4", ps.getUrlResult_public());
		// Only the lines between the 候车信息 header and the blank line before the query time are
		// kept.
		assertArrayEquals(new String[] {"下班车：即将到站", "第二班：距本站3站，约1.25公里"},
				ps.getResultFromHtml_public("<html><body>候车信息：<br>下班车：即将到站<br>第二班：距本站3站，约1.25公里"
						+ "<br><br>当前查询时间 12:00:00</body></html>"));
	}
}
