/*
 * Makes one pass over the 68 line's stations, requesting a web page per station and inserting a
 * database row for each response line that contains the marker text. Every station shares one
 * PostStation and one database connection, which is closed after the pass.
 */
package com.example.zzbus;

import com.example.mysql.MySqlTest;
import com.example.parseNum.ParseNum;
import com.example.stationMap.StationMap68;
import com.gao.util.TransForm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

public class GetInfo {
	
	public void RUN() {

		// One PostStation is reused for every station, and only its StationIndex and StationName
		// change. The line name, direction and end station written to the table are whatever it
		// already holds.
		PostStation ps = new PostStation();
		MySqlTest mysql = new MySqlTest();
		mysql.connSQL();
		int Distance1 = 99999;//下班车，公里数
		int Distance2 = 99999;//第二班
		int Distance3 = 99999;//第三班
		StationMap68 sm = new StationMap68();//<站序号,站名>
		Map<Integer, String> map = sm.getStationMap();
		for (Map.Entry<Integer, String> entry : map.entrySet()) {//遍历站点

			ps.StationIndex = entry.getKey();
			ps.StationName = entry.getValue();
			String url = ps.getUrlResult_public();
			// A MalformedURLException or IOException is caught per station and printed, so a
			// failed request skips only that station and the loop continues.
			try {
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
					String[] results = ps.getResultFromHtml_public(lines);// 将返回的结果转成数组
					Date datenow = new Date();
					// The distances are reset for each matching line so values never carry over
					// from an earlier row. For example, pieces starting with 下班车 and 第三班 give
					// Distance1 and Distance3 parsed, while Distance2 stays at 99999.
					Distance1 = 99999;// 重定义
					Distance2 = 99999;// 重定义
					Distance3 = 99999;// 重定义
					for (int i = 0; i < results.length; i++) {// 下面这一段用于提取公里数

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
					// 公交库表68lu字段:xl,ud,fx,sno,hczd,time,first,second,third.
					String insert = "insert into 68lu(xl,ud,fx,sno,hczd,time,first,second,third)values('"
							+ ps.LineName
							+ "','"
							+ ps.Direction
							+ "','"
							+ ps.EndStation
							+ "','"
							+ ps.StationIndex
							+ "','"
							+ ps.StationName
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
			} catch (MalformedURLException e) {
				System.out.println("MalformedURLException@GetInfo.java");
			} catch (IOException e) {
				System.out.println("IOException@GetInfo.java");
			}
		}// for遍历station
		mysql.deconnSQL();
	}
}
