/*
 * Fetches a web page for each station of a line in both directions and stores one businfo row for
 * each page line that carries waiting information. From each such line it takes up to three
 * distances, for the next, second and third bus, each defaulting to 99999 when absent. These are
 * stored with the line, direction, end station, station index, station name and current time.
 * MultiAnalysisSE reads back these same columns over a three-minute window. One database
 * connection serves the whole run, and a failed request for a station is printed before the loop
 * moves on to the next station.
 */
package com.example.multispeed;

import com.example.mysql.MySqlTest;
import com.example.parseNum.ParseNum;
import com.example.stationMap.LineInfo;
import com.example.stationMap.MapUd;
import com.example.zzbus.PostStation;
import com.gao.util.TransForm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

public class MultiGetInfo {
	
	
	/**
	 * A single request object shared by all stations: its line, direction, end-station and station
	 * fields are overwritten before each request, and the insert reads them back.
	 */
	private PostStation line = new PostStation();
	private MapUd map = new MapUd();
	private LineInfo lineInfo;
	
	/**
	 * The up direction (0) uses map0 and End0 and the down direction (1) uses map1 and End1;
	 * stations are visited in map iteration order.
	 */
	public void RUN(String lineName){
		
		MySqlTest mysql = new MySqlTest();
		
		mysql.connSQL();
		
		// 99999 marks a missing distance, the same value the analysis skips.
		int Distance1 = 99999;
		int Distance2 = 99999;
		int Distance3 = 99999;
		
		lineInfo = map.getLine(lineName);
		
		//上行提交
		line.LineName = lineInfo.Linename;
		line.Direction = 0;
		line.EndStation = lineInfo.End0;
		
		Map<Integer,String> stationmap = lineInfo.map0;
		
		
		for(Map.Entry<Integer,String> entry:stationmap.entrySet()){
			line.StationIndex = entry.getKey();
			line.StationName = entry.getValue();
			
				// The URL is built only after this entry's station fields have been set.
				String url = line.getUrlResult_public();
				try{
					URL getUrl = new URL(url);
					HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
					connection.setRequestProperty("contentType", "UTF-8");
					connection.setRequestMethod("GET");
					connection.connect();
					BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
					String lines;
					while((lines = reader.readLine())!= null){
						if(!lines.contains("候车信息")) continue;//只处理含候车信息的那一行
						String[] results = line.getResultFromHtml_public(lines);
						Date datenow = new Date(); //获得当前时间
						// Reset for each page line so that a distance from an earlier line never
						// carries into this row.
						Distance1 = 99999;
						Distance2 = 99999;
						Distance3 = 99999;
						for(int i = 0;i < results.length;i++){
							ParseNum parser = new ParseNum();
							// Entries are sorted by prefix into next, second and third bus. A
							// not-found entry sets all three back to 99999, including any already
							// found earlier in the same array.
							if(results[i].startsWith("下班车")){
								Distance1 = parser.parseDistance(results[i]);
							}
							else if(results[i].startsWith("第二班")){
								Distance2 = parser.parseDistance(results[i]);
							}
							else if(results[i].startsWith("第三班")){
								Distance3 = parser.parseDistance(results[i]);
							}
							else if(results[i].startsWith("未查询到")){
								Distance3 = 99999;
								Distance2 = 99999;
								Distance1 = 99999;
							}
						}
						// Each matching page line gives one row, so a page with two such lines
						// stores two rows with nearly the same time.
						String insert = "insert into businfo(xl,ud,fx,sno,hczd,time,first,second,third)"+"values('"+escapeSql(line.LineName)+"','"+line.Direction+"','"+escapeSql(line.EndStation)+"','"+line.StationIndex+"','"+escapeSql(line.StationName)+"','"+ TransForm.trans(datenow) +"','"+Distance1+"','"+Distance2+"','"+Distance3+"')";
						mysql.insertSQL(insert);
					}
					reader.close();
					connection.disconnect();
				}catch (MalformedURLException e) {
				e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		
		//下行提交
		line.LineName = lineInfo.Linename;
		line.Direction = 1;
		line.EndStation = lineInfo.End1;
		stationmap = lineInfo.map1;
		
		for(Map.Entry<Integer,String> entry:stationmap.entrySet()){
			line.StationIndex = entry.getKey();
			line.StationName = entry.getValue();
		
			String url = line.getUrlResult_public();
			try{
				URL getUrl = new URL(url);
				HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
				connection.setRequestProperty("contentType", "UTF-8");
				connection.setRequestMethod("GET");
				connection.connect();
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
				String lines;
				while((lines = reader.readLine())!= null){
					if(!lines.contains("候车信息")) continue;//只处理含候车信息的那一行
					String[] results = line.getResultFromHtml_public(lines);
					Date datenow = new Date(); //获得当前时间
					Distance1 = 99999;
					Distance2 = 99999;
					Distance3 = 99999;
					for(int i = 0;i < results.length;i++){
						ParseNum parser = new ParseNum();
						if(results[i].startsWith("下班车")){
							Distance1 = parser.parseDistance(results[i]);
						}
						else if(results[i].startsWith("第二班")){
							Distance2 = parser.parseDistance(results[i]);
						}
						else if(results[i].startsWith("第三班")){
							Distance3 = parser.parseDistance(results[i]);
						}
						else if(results[i].startsWith("未查询到")){
							Distance3 = 99999;
							Distance2 = 99999;
							Distance1 = 99999;
						}
					}
					String insert = "insert into businfo(xl,ud,fx,sno,hczd,time,first,second,third)"+"values('"+escapeSql(line.LineName)+"','"+line.Direction+"','"+escapeSql(line.EndStation)+"','"+line.StationIndex+"','"+escapeSql(line.StationName)+"','"+ TransForm.trans(datenow) +"','"+Distance1+"','"+Distance2+"','"+Distance3+"')";
					mysql.insertSQL(insert);
				}
				reader.close();
				connection.disconnect();
			}catch (MalformedURLException e) {
			e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Closed only after both directions have finished.
		mysql.deconnSQL();
		
		
	
	}

	//转义SQL字符串字面量中的反斜杠和单引号
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Runs one collection pass for a single line.
	 */
	public static void main(String [] args)
	{
		MultiGetInfo multiGetInfo = new MultiGetInfo();
		multiGetInfo.RUN("B12路");

	}
	

}
