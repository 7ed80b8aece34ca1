/*
 * Repeatedly polls every station of one configurable line and writes the parsed distances into the
 * businfo table. SetLinePara fills the shared PostStation's line name, direction and end station
 * and supplies the StationMap, so it should be called before RUN. RUN fetches the station list
 * once, then loops forever: for each station it requests the page and prints and stores one row
 * per matching line, then it sleeps ten seconds.
 */
package com.example.zzbus;

import com.example.mysql.MySqlTest;
import com.example.parseNum.ParseNum;
import com.example.stationMap.StationMap;
import com.gao.util.TransForm;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Map;

public class NewGetInfo {
	private PostStation line = new PostStation();
	private StationMap map = new StationMap();
	public void SetLinePara(String linename, int direction,
			String endstation, StationMap m) {
		line.LineName = linename;
		line.Direction = direction;
		line.EndStation = endstation;
		// Replaces the default StationMap, which RUN otherwise uses.
		map = m;
	}

	public void RUN() throws Exception {
		MySqlTest mysql = new MySqlTest();// SQL类
		mysql.connSQL();// 连接数据库
		int Distance1 = 99999;// 下班车，公里数
		int Distance2 = 99999;// 第二班
		int Distance3 = 99999;// 第三班
		// The station list is looked up only once, before the loop. If the line name matches none
		// of StationMap's lines, the map is empty and each pass only sleeps. Changing the line
		// name later does not change the stations.
		Map<Integer, String> stationmap = map.getStationMap(line.LineName);//使用当前线路名

		try {
			// Nothing breaks out of this loop. It ends only when an exception escapes, for example
			// a failed connection. The finally block then closes the database and the exception
			// leaves RUN.
			while (true) {
				for (Map.Entry<Integer, String> entry : stationmap.entrySet()) {

					line.StationIndex = entry.getKey();
					line.StationName = entry.getValue();
					String url = line.getUrlResult_public();
					URL getUrl = new URL(url);// 根据拼凑的url字符串生成URL对象
					HttpURLConnection connection = (HttpURLConnection) getUrl
							.openConnection();// 根据URL生成HttpURLConnection对象
					connection.setRequestProperty("contentType", "UTF-8");
					connection.setRequestMethod("GET");
					connection.connect();// 建立实际的连接
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(connection.getInputStream(),
									"UTF-8"));// 定义BufferedReader输入流
					String lines;
					while ((lines = reader.readLine()) != null) {
						if (!lines.contains("候车信息")) continue;// 只处理含候车信息的那一行
						String[] results = line.getResultFromHtml_public(lines);// 将返回的结果转成数组
						Date datenow = new Date();
						Distance1 = 99999;// 重定义
						Distance2 = 99999;// 重定义
						Distance3 = 99999;// 重定义
						// Prints the time, station number and name, followed by each piece below,
						// so each polled line can be seen on the console.
						System.out.println(TransForm.trans(datenow)+" , "+line.StationIndex+" , "+line.StationName);//显示路线总信息
						for (int i = 0; i < results.length; i++) {// 下面这一段用于提取公里数
							System.out.println(results[i]);
							ParseNum parser = new ParseNum();
							if (results[i].startsWith("下班车")) {

								Distance1 = parser.parseDistance(results[i]);
							} else if (results[i].startsWith("第二班")) {
								Distance2 = parser.parseDistance(results[i]);
							} else if (results[i].startsWith("第三班")) {
								Distance3 = parser.parseDistance(results[i]);
							} else if (results[i].startsWith("未查询到")) {
								Distance3 = 99999;
								Distance2 = 99999;
								Distance1 = 99999;
							}
						}
						// 公交库表businfo字段:xl,ud,fx,sno,hczd,time,first,second,third.
						String insert = "insert into businfo(xl,ud,fx,sno,hczd,time,first,second,third)values('"
								+ line.LineName
								+ "','"
								+ line.Direction
								+ "','"
								+ line.EndStation
								+ "','"
								+ line.StationIndex
								+ "','"
								+ line.StationName
								+ "','"
								+ TransForm.trans(datenow)
								+ "','"
								+ Distance1
								+ "','"
								+ Distance2
								+ "','"
								+ Distance3
								+ "')";				
						mysql.insertSQL(insert);

					}

					reader.close();
					connection.disconnect();
				}// for遍历station
				// The ten-second pause falls between full passes over the station list, not
				// between individual stations.
				Thread.sleep(10000);
			}
		} finally {
			mysql.deconnSQL();// 线程结束时断开数据库
		}
	}
}
