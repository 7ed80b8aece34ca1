/*
 * Estimates how fast buses approach each station of a line and writes those speeds into the cells
 * of a caller-supplied MapDemo. For each station in each direction, getData reads the last three
 * minutes of businfo rows and turns them into a list with putIntoArray. It then scans each of the
 * three distance columns for runs where the distance falls, and turns each run into a VelocityData
 * record. Each record's speed is spread over a span of cells around the station's coordinate,
 * keeping the larger value per cell and capping it at 20. The up direction fills arrayZ_B from the
 * station's x, and the down direction fills arrayZ_A from its y, all over one database connection
 * opened at the start and closed before returning.
 */
package com.example.multispeed;

import com.example.map.MapDemo;
import com.example.mysql.MySqlTest;
import com.example.speed.DataStruct;
import com.example.speed.SpeedData;
import com.example.speed.VelocityData;
import com.example.stationMap.LineInfo;
import com.example.stationMap.MapUd;
import com.gao.util.TransForm;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class MultiAnalysisSE {
	
	/**
	 * Resolves a line name into its LineInfo, whose map0 and map1 give the station index-to-name
	 * entries for the up and down directions.
	 */
	private MapUd map = new MapUd();
	/**
	 * Overwritten at the start of every getData call and read only within that call.
	 */
	private LineInfo lineInfo;
	
	
	/**
	 * mapDemo is updated in place and returned; cells only ever rise, so a second call on the same
	 * MapDemo adds to earlier results. For example, a cell holding 2.5 keeps 2.5 when a later
	 * speed of 1.8 maps onto it.
	 */
	public MapDemo getData(String linename,MapDemo mapDemo) {
		
		lineInfo = map.getLine(linename);
		
		MySqlTest mysql = new MySqlTest();
		// This one connection serves every station query of both directions and is closed just
		// before the return.
		mysql.connSQL();
		
		//计算上行
		Map<Integer, String> stationmap = lineInfo.map0;
		
		// Each entry's key is the station index, sent as sno in the query, and its value is the
		// station name matched against mapDemo.staZ below.
		for(Map.Entry<Integer, String> entry:stationmap.entrySet()){
			int stationIndex = entry.getKey();
			ArrayList<DataStruct> arrayList = new ArrayList<DataStruct>();

			ArrayList<VelocityData> vArray = new ArrayList<VelocityData>();
			
			Date datenow = new Date();

			Calendar rightnow = Calendar.getInstance();
			rightnow.setTime(datenow);
			rightnow.add(Calendar.MINUTE, -3);
			// The window slides with the clock: a call at 10:05:30 reads rows stamped from
			// 10:02:30 to 10:05:30.
			Date datenow_3 = rightnow.getTime();
			
			// Only the line name is text and is escaped; the station index is an int, and ud='0'
			// selects the up direction.
			String sqlSelect = "select time,first,second,third from businfo where time between '"
					+ TransForm.trans(datenow_3) + "' and '" + TransForm.trans(datenow) + "' and sno='" + stationIndex
					+ "' and xl='" + escapeSql(linename) + "' and ud='0';";
			
			ResultSet rs = mysql.selectSQL(sqlSelect);

			// The scans below treat list order as time order, so row i+1 is taken as the reading
			// after row i.
			arrayList = putIntoArray(rs);

			//距离为0或99999表示无有效数据
			for (int i = 1; i < arrayList.size() - 1; i++) {
				// This test only finds the first row whose value differs from the row before. The
				// loop entered here then carries i to the end of the list, so the outer loop never
				// resumes. With fewer than three rows nothing is scanned.
				if (arrayList.get(i).first != arrayList.get(i - 1).first) {
					for (; i < arrayList.size() - 1; i++) {
						// A run starts only where this reading and the next are both valid; values
						// 0, 800, 700 start a run at 800, not at 0.
						if (arrayList.get(i).first != 0 && arrayList.get(i).first != 99999) {
							if (arrayList.get(i + 1).first != 0 && arrayList.get(i + 1).first != 99999) {
								SpeedData speedData = new SpeedData();
								speedData.dX = arrayList.get(i).first;
								speedData.timeX = arrayList.get(i).date;

								// Walks forward while the next reading is nonzero. Each drop moves
								// dY and timeY to the lower next reading, equal readings are
								// passed over, and the first rise ends the run. For example, 800,
								// 650, 650, 400, 900 gives dX 800 and dY 400 with the time of the
								// 400 row.
								for (; i < arrayList.size() - 1; i++) {
									// A zero next reading ends the run at once, leaving the last
									// recorded drop, or timeY null if there was none; 99999 is not
									// zero, so it is handled below as a rise.
									if (arrayList.get(i + 1).first != 0) {
										if (arrayList.get(i).first > arrayList.get(i + 1).first) {
											speedData.dY = arrayList.get(i + 1).first;
											speedData.timeY = arrayList.get(i + 1).date;
										} else if (arrayList.get(i).first < arrayList.get(i + 1).first) {
											// The current reading still equals dX only when no
											// drop has happened, as in 800, 800, 900, which ends
											// with dY 800 at the second row's time. A rise
											// straight from the start, such as 800, 900, sets
											// timeY equal to timeX.
											if (arrayList.get(i).first == speedData.dX) {
												speedData.dY = arrayList.get(i).first;
												speedData.timeY = arrayList.get(i).date;
											}
											// After this break the enclosing loop advances i past
											// the row where the run ended, so the next run can
											// start at the following row.
											break;
										}
									} else {
										break;
									}
								}

								double time = 0;
								double speed = 0;

								if (speedData.timeY != null && speedData.timeX != null) {
									Calendar calY = Calendar.getInstance();
									calY.setTime(speedData.timeY);
									int minY = calY.get(Calendar.MINUTE);
									int secY = calY.get(Calendar.SECOND);

									Calendar calX = Calendar.getInstance();
									calX.setTime(speedData.timeX);
									int minX = calX.get(Calendar.MINUTE);
									int secX = calX.get(Calendar.SECOND);

									time = (minY - minX - 1) * 60 + (60 - secX + secY);
									speed = (speedData.dX - speedData.dY) / time;
								}
								// Runs with no end (timeY null) or whose end time equals the start
								// time, as after an immediate rise, are dropped. Every other run
								// becomes a VelocityData with direction 0 and this station index.
								if (speedData.timeX != null && speedData.timeY != null) {
									if (!speedData.timeX.equals(speedData.timeY)) {

										VelocityData velocityData = new VelocityData(linename, 0, stationIndex,
												speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
										vArray.add(velocityData);
									}

								}
							}
						}
					}
				}

			}
			// The same run scan, applied to the second distance column, adds its records to the
			// same vArray.
			for (int i = 1; i < arrayList.size() - 1; i++) {
				if (arrayList.get(i).second != arrayList.get(i - 1).second) {
					for (; i < arrayList.size() - 1; i++) {
						if (arrayList.get(i).second != 0 && arrayList.get(i).second != 99999) {
							if (arrayList.get(i + 1).second != 0 && arrayList.get(i + 1).second != 99999) {
								SpeedData speedData = new SpeedData();
								speedData.dX = arrayList.get(i).second;
								speedData.timeX = arrayList.get(i).date;

								for (; i < arrayList.size() - 1; i++) {
									if (arrayList.get(i + 1).second != 0) {
										if (arrayList.get(i).second > arrayList.get(i + 1).second) {
											speedData.dY = arrayList.get(i + 1).second;
											speedData.timeY = arrayList.get(i + 1).date;
										} else if (arrayList.get(i).second < arrayList.get(i + 1).second) {
											if (arrayList.get(i).second == speedData.dX) {
												speedData.dY = arrayList.get(i).second;
												speedData.timeY = arrayList.get(i).date;
											}
											break;
										}
									} else {
										break;
									}
								}

								double time = 0;
								double speed = 0;

								if (speedData.timeY != null && speedData.timeX != null) {
									Calendar calY = Calendar.getInstance();
									calY.setTime(speedData.timeY);
									int minY = calY.get(Calendar.MINUTE);
									int secY = calY.get(Calendar.SECOND);

									Calendar calX = Calendar.getInstance();
									calX.setTime(speedData.timeX);
									int minX = calX.get(Calendar.MINUTE);
									int secX = calX.get(Calendar.SECOND);

									time = (minY - minX - 1) * 60 + (60 - secX + secY);
									speed = (speedData.dX - speedData.dY) / time;
								}
								if (speedData.timeX != null && speedData.timeY != null) {
									if (!speedData.timeX.equals(speedData.timeY)) {
										VelocityData velocityData = new VelocityData(linename, 0, stationIndex,
												speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
										vArray.add(velocityData);
									}
								}
							}
						}
					}
				}

			}
			// The same run scan again, applied to the third distance column.
			for (int i = 1; i < arrayList.size() - 1; i++) {
				if (arrayList.get(i).third != arrayList.get(i - 1).third) {
					for (; i < arrayList.size() - 1; i++) {
						if (arrayList.get(i).third != 0 && arrayList.get(i).third != 99999) {
							if (arrayList.get(i + 1).third != 0 && arrayList.get(i + 1).third != 99999) {
								SpeedData speedData = new SpeedData();
								speedData.dX = arrayList.get(i).third;
								speedData.timeX = arrayList.get(i).date;

								for (; i < arrayList.size() - 1; i++) {
									if (arrayList.get(i + 1).third != 0) {
										if (arrayList.get(i).third > arrayList.get(i + 1).third) {
											speedData.dY = arrayList.get(i + 1).third;
											speedData.timeY = arrayList.get(i + 1).date;
										} else if (arrayList.get(i).third < arrayList.get(i + 1).third) {
											if (arrayList.get(i).third == speedData.dX) {
												speedData.dY = arrayList.get(i).third;
												speedData.timeY = arrayList.get(i).date;
											}
											break;
										}
									} else {
										break;
									}
								}

								double time = 0;
								double speed = 0;

								if (speedData.timeY != null && speedData.timeX != null) {
									Calendar calY = Calendar.getInstance();
									calY.setTime(speedData.timeY);
									int minY = calY.get(Calendar.MINUTE);
									int secY = calY.get(Calendar.SECOND);

									Calendar calX = Calendar.getInstance();
									calX.setTime(speedData.timeX);
									int minX = calX.get(Calendar.MINUTE);
									int secX = calX.get(Calendar.SECOND);

									time = (minY - minX - 1) * 60 + (60 - secX + secY);
									speed = (speedData.dX - speedData.dY) / time;
								}
								if (speedData.timeX != null && speedData.timeY != null) {
									if (!speedData.timeX.equals(speedData.timeY)) {
										VelocityData velocityData = new VelocityData(linename, 0, stationIndex,
												speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
										vArray.add(velocityData);
									}
								}
							}
						}
					}
				}
			}
			
			//补全地图数组中上行的值
			int start;
			int end;
			// Each velocity record is applied at every staZ entry whose name equals this station's
			// name.
			for(int i = 0;i < vArray.size();i++){
				for(int j = 0;j<mapDemo.staZ.size();j++){
					if(mapDemo.staZ.get(j).stationName.equals(entry.getValue())){
						//这里要注意上行的站坐标方法
						start = mapDemo.staZ.get(j).x - vArray.get(i).dX / 100 + 1;
						// The up-direction span counts down from x in hundreds of distance, using
						// integer division. With x 50, dX 350 and dY 120, start is 50-3+1 = 48 and
						// end is 50-1 = 49, so cells 48 and 49 are filled.
						end = mapDemo.staZ.get(j).x - vArray.get(i).dY/100;
						// When both distances fall in the same hundred, end lands one below start,
						// and raising it keeps a single cell. With dX 350 and dY 310, start is 48
						// and end is 47, which becomes 48.
						if(end == start -1){
							end += 1;
						}
						// Cells past the array end stop the loop. A negative start also stops it
						// at once rather than being moved up to 0, so a span that begins below
						// zero fills nothing.
						for(;start < mapDemo.arrayZ_B.length && start >=0 && start<=end;start++){
							// A cell takes the new speed only if the speed is larger than the
							// stored value. The speed is rounded half-up to two decimals and
							// capped at 20, so 1.237 is stored as 1.24 and 23.5 as 20.
							if(mapDemo.arrayZ_B[start] < vArray.get(i).getSpeed())
							{
								mapDemo.arrayZ_B[start] = new BigDecimal(vArray.get(i).getSpeed()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
								if(mapDemo.arrayZ_B[start] > 20){
									mapDemo.arrayZ_B[start] = 20;
								}
							}
						}
					}
				}
			}
		
		}
		
		
		//计算下行
		stationmap = lineInfo.map1;
		
		// The down direction repeats the three-minute query with ud='1' and records its
		// VelocityData with direction 1.
		for(Map.Entry<Integer, String> entry:stationmap.entrySet()){
			int stationIndex = entry.getKey();
			ArrayList<DataStruct> arrayList = new ArrayList<DataStruct>();

			ArrayList<VelocityData> vArray = new ArrayList<VelocityData>();
			
			Date datenow = new Date();

			Calendar rightnow = Calendar.getInstance();
			rightnow.setTime(datenow);
			rightnow.add(Calendar.MINUTE, -3);
			Date datenow_3 = rightnow.getTime();
			
			String sqlSelect = "select time,first,second,third from businfo where time between '"
					+ TransForm.trans(datenow_3) + "' and '" + TransForm.trans(datenow) + "' and sno='" + stationIndex
					+ "' and xl='" + escapeSql(linename) + "' and ud='1';";
			
			ResultSet rs = mysql.selectSQL(sqlSelect);

			arrayList = putIntoArray(rs);

			// These three scans match the up-direction scans step for step, on the first, second
			// and third columns.
			for (int i = 1; i < arrayList.size() - 1; i++) {
				if (arrayList.get(i).first != arrayList.get(i - 1).first) {
					for (; i < arrayList.size() - 1; i++) {
						if (arrayList.get(i).first != 0 && arrayList.get(i).first != 99999) {
							if (arrayList.get(i + 1).first != 0 && arrayList.get(i + 1).first != 99999) {
								SpeedData speedData = new SpeedData();
								speedData.dX = arrayList.get(i).first;
								speedData.timeX = arrayList.get(i).date;

								for (; i < arrayList.size() - 1; i++) {
									if (arrayList.get(i + 1).first != 0) {
										if (arrayList.get(i).first > arrayList.get(i + 1).first) {
											speedData.dY = arrayList.get(i + 1).first;
											speedData.timeY = arrayList.get(i + 1).date;
										} else if (arrayList.get(i).first < arrayList.get(i + 1).first) {
											if (arrayList.get(i).first == speedData.dX) {
												speedData.dY = arrayList.get(i).first;
												speedData.timeY = arrayList.get(i).date;
											}
											break;
										}
									} else {
										break;
									}
								}

								double time = 0;
								double speed = 0;

								if (speedData.timeY != null && speedData.timeX != null) {
									Calendar calY = Calendar.getInstance();
									calY.setTime(speedData.timeY);
									int minY = calY.get(Calendar.MINUTE);
									int secY = calY.get(Calendar.SECOND);

									Calendar calX = Calendar.getInstance();
									calX.setTime(speedData.timeX);
									int minX = calX.get(Calendar.MINUTE);
									int secX = calX.get(Calendar.SECOND);

									time = (minY - minX - 1) * 60 + (60 - secX + secY);
									speed = (speedData.dX - speedData.dY) / time;
								}
								if (speedData.timeX != null && speedData.timeY != null) {
									if (!speedData.timeX.equals(speedData.timeY)) {
										VelocityData velocityData = new VelocityData(linename, 1, stationIndex,
												speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
										vArray.add(velocityData);
									}
								}
							}
						}
					}
				}

			}
			for (int i = 1; i < arrayList.size() - 1; i++) {
				if (arrayList.get(i).second != arrayList.get(i - 1).second) {
					for (; i < arrayList.size() - 1; i++) {
						if (arrayList.get(i).second != 0 && arrayList.get(i).second != 99999) {
							if (arrayList.get(i + 1).second != 0 && arrayList.get(i + 1).second != 99999) {
								SpeedData speedData = new SpeedData();
								speedData.dX = arrayList.get(i).second;
								speedData.timeX = arrayList.get(i).date;

								for (; i < arrayList.size() - 1; i++) {
									if (arrayList.get(i + 1).second != 0) {
										if (arrayList.get(i).second > arrayList.get(i + 1).second) {
											speedData.dY = arrayList.get(i + 1).second;
											speedData.timeY = arrayList.get(i + 1).date;
										} else if (arrayList.get(i).second < arrayList.get(i + 1).second) {
											if (arrayList.get(i).second == speedData.dX) {
												speedData.dY = arrayList.get(i).second;
												speedData.timeY = arrayList.get(i).date;
											}
											break;
										}
									} else {
										break;
									}
								}

								double time = 0;
								double speed = 0;

								if (speedData.timeY != null && speedData.timeX != null) {
									Calendar calY = Calendar.getInstance();
									calY.setTime(speedData.timeY);
									int minY = calY.get(Calendar.MINUTE);
									int secY = calY.get(Calendar.SECOND);

									Calendar calX = Calendar.getInstance();
									calX.setTime(speedData.timeX);
									int minX = calX.get(Calendar.MINUTE);
									int secX = calX.get(Calendar.SECOND);

									time = (minY - minX - 1) * 60 + (60 - secX + secY);
									speed = (speedData.dX - speedData.dY) / time;
								}
								if (speedData.timeX != null && speedData.timeY != null) {
									if (!speedData.timeX.equals(speedData.timeY)) {
										VelocityData velocityData = new VelocityData(linename, 1, stationIndex,
												speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
										vArray.add(velocityData);
									}
								}
							}
						}
					}
				}

			}
			for (int i = 1; i < arrayList.size() - 1; i++) {
				if (arrayList.get(i).third != arrayList.get(i - 1).third) {
					for (; i < arrayList.size() - 1; i++) {
						if (arrayList.get(i).third != 0 && arrayList.get(i).third != 99999) {
							if (arrayList.get(i + 1).third != 0 && arrayList.get(i + 1).third != 99999) {
								SpeedData speedData = new SpeedData();
								speedData.dX = arrayList.get(i).third;
								speedData.timeX = arrayList.get(i).date;

								for (; i < arrayList.size() - 1; i++) {
									if (arrayList.get(i + 1).third != 0) {
										if (arrayList.get(i).third > arrayList.get(i + 1).third) {
											speedData.dY = arrayList.get(i + 1).third;
											speedData.timeY = arrayList.get(i + 1).date;
										} else if (arrayList.get(i).third < arrayList.get(i + 1).third) {
											if (arrayList.get(i).third == speedData.dX) {
												speedData.dY = arrayList.get(i).third;
												speedData.timeY = arrayList.get(i).date;
											}
											break;
										}
									} else {
										break;
									}
								}

								double time = 0;
								double speed = 0;

								if (speedData.timeY != null && speedData.timeX != null) {
									Calendar calY = Calendar.getInstance();
									calY.setTime(speedData.timeY);
									int minY = calY.get(Calendar.MINUTE);
									int secY = calY.get(Calendar.SECOND);

									Calendar calX = Calendar.getInstance();
									calX.setTime(speedData.timeX);
									int minX = calX.get(Calendar.MINUTE);
									int secX = calX.get(Calendar.SECOND);

									time = (minY - minX - 1) * 60 + (60 - secX + secY);
									speed = (speedData.dX - speedData.dY) / time;
								}
								if (speedData.timeX != null && speedData.timeY != null) {
									if (!speedData.timeX.equals(speedData.timeY)) {
										VelocityData velocityData = new VelocityData(linename, 1, stationIndex,
												speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
										vArray.add(velocityData);
									}
								}
							}
						}
					}
				}
			}
			
			//补全地图数组中下行的值
			int start;
			int end;
			for(int i = 0;i < vArray.size();i++){
				for(int j = 0;j<mapDemo.staZ.size();j++){
					if(mapDemo.staZ.get(j).stationName.equals(entry.getValue())){
						// The down-direction span counts up from y. Start is y plus the end
						// distance in hundreds, and end is y plus the start distance in hundreds
						// minus one. With y 20, dX 350 and dY 120, cells 21 to 22 are filled.
						start = mapDemo.staZ.get(j).y + vArray.get(i).dY / 100;
						end = mapDemo.staZ.get(j).y+vArray.get(i).dX/100 - 1;
						// This is the same single-cell correction: with dX 350 and dY 310, start
						// is 23 and end is 22, which is raised to 23.
						if(end == start -1){
							end += 1;
						}
						// The same bounds, keep-larger, rounding and cap rules as for arrayZ_B
						// apply here to arrayZ_A.
						for(;start < mapDemo.arrayZ_A.length && start >=0 && start<=end;start++){
							if(mapDemo.arrayZ_A[start] < vArray.get(i).getSpeed())
							{
								mapDemo.arrayZ_A[start] = new BigDecimal(vArray.get(i).getSpeed()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
								if(mapDemo.arrayZ_A[start] > 20){
									mapDemo.arrayZ_A[start] = 20;
								}
							}
						}
					}
				}
			}
		
		}
		

		// The returned object is the same mapDemo that was passed in.
		mysql.deconnSQL();
		return mapDemo;
		
	}
	
	/**
	 * 功能：把结果集中的各个列数据保存到一个list中
	 * @param rs
	 *            每个数据具体数据的结果集
	 * @return 由DataStruct组成的列表
	 */
	public ArrayList<DataStruct> putIntoArray(ResultSet rs) {
		// Copies each remaining row's timestamp and three distances in result-set order. A SQL
		// NULL distance comes back from getInt as 0, which the scans treat as no data. On an
		// exception the rows read so far are returned; a null rs fails on next() and yields an
		// empty list.
		ArrayList<DataStruct> arrayList = new ArrayList<DataStruct>();
		try {
			while (rs.next()) {
				DataStruct dataStruct = new DataStruct();
				dataStruct.date = rs.getTimestamp("time");
				dataStruct.first = rs.getInt("first");
				dataStruct.second = rs.getInt("second");
				dataStruct.third = rs.getInt("third");
				arrayList.add(dataStruct);
			}
		} catch (SQLException e) {
			System.out.println("显示时数据库出错。");
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("显示出错。");
			e.printStackTrace();
		}
		return arrayList;
	}

	//转义SQL字符串字面量中的反斜杠和单引号
	private static String escapeSql(String value) {
		// A null value passes through, and string concatenation then writes null into the query.
		// Backslashes and single quotes are both doubled, so a'b\c becomes a''b\\c and a quote in
		// the value stays inside the quoted literal.
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

}
