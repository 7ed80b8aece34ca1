/*
 * Builds a per-cell maximum-speed profile for one line from the last three minutes of businfo rows
 * and writes it into the caller's MapDemo. getData looks the line up in MapUd, opens one MySqlTest
 * connection and makes two passes: stations in map0 are queried with ud='0' and fill arrayX_B
 * around each station's x, stations in map1 use ud='1' and fill arrayX_A around its y. For each
 * station, putIntoArray turns the result set into DataStruct rows. Each of the three columns is
 * scanned for runs of falling values, which become VelocityData, and each run lifts the cells it
 * covers to its rounded speed. The connection is closed after both passes and the same MapDemo is
 * returned, changed in place.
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

/**
 * Keeps no per-call state apart from lineInfo, so two getData calls running at once on one
 * instance would overwrite each other's line.
 */
public class MultiAnalysis {

	/**
	 * Created once per instance and reused for every getData lookup.
	 */
	private MapUd map = new MapUd();
	
	/**
	 * Set at the start of each getData call and read by both passes of that call.
	 */
	private LineInfo lineInfo;
	
	/**
	 * Precondition: map.getLine must return a LineInfo for linename, because map0 and map1 are
	 * read from it directly, and mapDemo must carry staX, arrayX_A and arrayX_B. Cells are raised
	 * but never reset here, so values left from an earlier call stay unless a higher speed
	 * replaces them.
	 */
	public MapDemo getData(String linename,MapDemo mapDemo){

		lineInfo = map.getLine(linename);
		
		MySqlTest sqlTest = new MySqlTest();
		
		// One connection serves every station query of both passes.
		sqlTest.connSQL();
		
		Map<Integer, String> stationmap;
		
		// Keys are used as the sno in the query; values are station names matched against staX
		// entries further down.
		stationmap = lineInfo.map0;
		
		String sqlSelect = null;

		for(Map.Entry<Integer, String> entry : stationmap.entrySet()) {
			
			int stationIndex =  entry.getKey();
			
			//保存此站点的三组数据
			ArrayList<DataStruct> arrayList = new ArrayList<DataStruct>();
			// Gathers every kept run from all three columns of this station, so one station can
			// give several entries.
			ArrayList<VelocityData> vArray = new ArrayList<VelocityData>();
			
			//计算 三分钟前的时间
			Date datenow = new Date();
			Calendar rightnow =  Calendar.getInstance();  
			rightnow.setTime(datenow);
			// The window is recomputed for each station, so later stations are queried over a
			// slightly later three minutes.
			rightnow.add(Calendar.MINUTE, -3);
			Date datenow_3 = rightnow.getTime();  //3分钟之前的时间

			// stationIndex is an int and goes in unescaped; the line name passes through escapeSql
			// before entering the literal.
			sqlSelect = "select time,first,second,third from businfo where time between '" 
							+ TransForm.trans(datenow_3) + "' and '" + TransForm.trans(datenow) +
							"' and sno='" + stationIndex + "' and xl='"+ escapeSql(linename) +"' and ud='0';";
			
			ResultSet rs = sqlTest.selectSQL(sqlSelect);
			
			// The scans depend on row order, which is whatever order the result set yields.
			arrayList = putIntoArray(rs);
			
			// Needs at least three rows: with fewer, the bound size-1 stops the loop at once, and
			// the last row is only read as the next value. This loop just finds the first row
			// whose value differs from the row before; from there the inner loops run i to the
			// end, so its body runs at most once.
			for(int i = 1 ; i < arrayList.size()-1; i++){
				
				if(arrayList.get(i).first != arrayList.get(i-1).first){
					
					for(; i < arrayList.size()-1; i++){	//从不同的位置开始
						// A row is skipped when it or the row after it holds 0 or 99999, so a run
						// starts only on a pair of usable values.
						if(arrayList.get(i).first == 0 || arrayList.get(i).first == 99999
								|| arrayList.get(i+1).first == 0 || arrayList.get(i+1).first == 99999){
							continue;
						}

						SpeedData speedData = new SpeedData();
						
						speedData.dX = arrayList.get(i).first;
						
						speedData.timeX = arrayList.get(i).date;
						
						// Extends the run while the next value is not 0: a drop moves dY and timeY
						// to the next row, an equal value just advances, a rise ends the run. On a
						// rise, dY and timeY take the current row only if it still equals dX.
						// Trace first = 500,500,400,300,200,600: the change is found at 400, the
						// run goes 400, 300, 200 and stops before 600, giving dX=400 at row 2 and
						// dY=200 at row 4.
						for(; i < arrayList.size()-1 && arrayList.get(i+1).first != 0; i++){
							
							if(arrayList.get(i).first > arrayList.get(i+1).first){
								speedData.dY = arrayList.get(i+1).first;
								speedData.timeY = arrayList.get(i+1).date;
							}else if(arrayList.get(i).first < arrayList.get(i+1).first){
								if(arrayList.get(i).first == speedData.dX){
									speedData.dY = arrayList.get(i).first;
									speedData.timeY = arrayList.get(i).date;
								}
								break;
							}
						}

						double speedX = 0;
						if(speedData.timeY != null && speedData.timeX !=null){
							//速度计算分钟间
							Calendar timeY = Calendar.getInstance();
							timeY.setTime(speedData.timeY);
							int afterMinute = timeY.get(Calendar.MINUTE);
							int afterSecond = timeY.get(Calendar.SECOND);
							
							Calendar timeX = Calendar.getInstance();
							timeX.setTime(speedData.timeX);
							int nextMinute = timeX.get(Calendar.MINUTE);
							int nextSecond = timeX.get(Calendar.SECOND);
							
							double time = (afterMinute-nextMinute-1)*60+(60-nextSecond+afterSecond);
							speedX = (speedData.dX-speedData.dY)/time;
						} 
						
						// Drops runs where timeY was never set (a 0 came before any drop or rise)
						// or equals timeX (a rise right at the start row).
						if(speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)){

							// Direction 0 is passed with the line and station; getSpeed is read
							// from this object when the cells are filled.
							VelocityData velocityData = new VelocityData(linename,0,stationIndex,speedData.dX,speedData.timeX,speedData.dY,speedData.timeY);
							
							vArray.add(velocityData);
						}
					}
					
				}
			}
			
			// Same scan as above, applied to the second column of the same rows.
			for(int i = 1 ; i < arrayList.size()-1; i++){
				
				if(arrayList.get(i).second != arrayList.get(i-1).second){
					
					for(; i < arrayList.size()-1; i++){	//从不同的位置开始
						if(arrayList.get(i).second == 0 || arrayList.get(i).second == 99999
								|| arrayList.get(i+1).second == 0 || arrayList.get(i+1).second == 99999){
							continue;
						}

						SpeedData speedData = new SpeedData();
						
						speedData.dX = arrayList.get(i).second;
						
						speedData.timeX = arrayList.get(i).date;
						
						for(; i < arrayList.size()-1 && arrayList.get(i+1).second != 0; i++){
							
							if(arrayList.get(i).second > arrayList.get(i+1).second){
								speedData.dY = arrayList.get(i+1).second;
								speedData.timeY = arrayList.get(i+1).date;
							}else if(arrayList.get(i).second < arrayList.get(i+1).second){
								if(arrayList.get(i).second == speedData.dX){
									speedData.dY = arrayList.get(i).second;
									speedData.timeY = arrayList.get(i).date;
								}
								break;
							}
						}
						
						double speedX = 0;
						if(speedData.timeY != null && speedData.timeX !=null){
							//速度计算分钟间
							Calendar timeY = Calendar.getInstance();
							timeY.setTime(speedData.timeY);
							int afterMinute = timeY.get(Calendar.MINUTE);
							int afterSecond = timeY.get(Calendar.SECOND);
							
							Calendar timeX = Calendar.getInstance();
							timeX.setTime(speedData.timeX);
							int nextMinute = timeX.get(Calendar.MINUTE);
							int nextSecond = timeX.get(Calendar.SECOND);
							
							double time = (afterMinute-nextMinute-1)*60+(60-nextSecond+afterSecond);
							speedX = (speedData.dX-speedData.dY)/time;
						} 
						
						if(speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)){

							VelocityData velocityData = new VelocityData(linename,0,stationIndex,speedData.dX,speedData.timeX,speedData.dY,speedData.timeY);
							vArray.add(velocityData);
						}
						

					}
					
				}
			}
			
			
			// Same scan again for the third column.
			for(int i = 1 ; i < arrayList.size()-1; i++){
				
				if(arrayList.get(i).third != arrayList.get(i-1).third){
					
					for(; i < arrayList.size()-1; i++){	//从不同的位置开始
						if(arrayList.get(i).third == 0 || arrayList.get(i).third == 99999
								|| arrayList.get(i+1).third == 0 || arrayList.get(i+1).third == 99999){
							continue;
						}

						SpeedData speedData = new SpeedData();
						
						speedData.dX = arrayList.get(i).third;
						
						speedData.timeX = arrayList.get(i).date;
						
						for(; i < arrayList.size()-1 && arrayList.get(i+1).third != 0; i++){
							
							if(arrayList.get(i).third > arrayList.get(i+1).third){
								speedData.dY = arrayList.get(i+1).third;
								speedData.timeY = arrayList.get(i+1).date;
							}else if(arrayList.get(i).third < arrayList.get(i+1).third){
								if(arrayList.get(i).third == speedData.dX){
									speedData.dY = arrayList.get(i).third;
									speedData.timeY = arrayList.get(i).date;
								}
								break;
							}
						}
						
						double speedX = 0;
						if(speedData.timeY != null && speedData.timeX !=null){
							//速度计算分钟间
							Calendar timeY = Calendar.getInstance();
							timeY.setTime(speedData.timeY);
							int afterMinute = timeY.get(Calendar.MINUTE);
							int afterSecond = timeY.get(Calendar.SECOND);
							
							Calendar timeX = Calendar.getInstance();
							timeX.setTime(speedData.timeX);
							int nextMinute = timeX.get(Calendar.MINUTE);
							int nextSecond = timeX.get(Calendar.SECOND);
							
							double time = (afterMinute-nextMinute-1)*60+(60-nextSecond+afterSecond);
							speedX = (speedData.dX-speedData.dY)/time;
						} 

						
						if(speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)){

							VelocityData velocityData = new VelocityData(linename,0,stationIndex,speedData.dX,speedData.timeX,speedData.dY,speedData.timeY);
							vArray.add(velocityData);
						}

					}
					
				}
			}
			
			// For every staX entry whose name equals this station's name, each run's distances
			// become cell offsets by integer division by 100, counted back from that entry's x.
			for(int i = 0; i < vArray.size(); i++){
				
				
				for(int j = 0; j < mapDemo.staX.size(); j++){
					if(mapDemo.staX.get(j).stationName.equals(entry.getValue())){
						// With x=30, dX=450, dY=120: start = 30-4+1 = 27 and end = 30-1 = 29, so
						// cells 27 to 29 are covered.
						int start = mapDemo.staX.get(j).x - vArray.get(i).dX/100 + 1;	//101m以后
						int end = mapDemo.staX.get(j).x - vArray.get(i).dY/100;
						// When dX and dY fall in the same hundred, e.g. 450 and 420, start is 27
						// and end 26; moving end to 27 keeps one cell covered instead of none.
						if(end == start-1){
							end = end +1;
						}

						// The bounds sit in the loop condition, so a negative start skips the
						// whole range and the loop stops at the first index past the array end.
						for(int k = start; k<mapDemo.arrayX_B.length && k>=0 && k<=end; k++){
							
							// Keeps the maximum: the raw speed is compared and only a higher one
							// is stored, rounded half-up to two decimals and capped at 20, e.g.
							// 7.125 is stored as 7.13 and 23.456 as 20.
							if(mapDemo.arrayX_B[k] < vArray.get(i).getSpeed()){
								mapDemo.arrayX_B[k] = new BigDecimal(vArray.get(i).getSpeed()).setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();
								if(mapDemo.arrayX_B[k] > 20){
									mapDemo.arrayX_B[k] = 20;
								}
							}
						}
					}
				}
			}
			
		}

		
		// Second pass: same scanning with ud='1'; only the direction number, the target array and
		// the cell mapping differ.
		stationmap = lineInfo.map1;
		for(Map.Entry<Integer, String> entry : stationmap.entrySet()) {
			
			int stationIndex =  entry.getKey();
			
			//保存此站点的三组数据
			ArrayList<DataStruct> arrayList = new ArrayList<DataStruct>();
			ArrayList<VelocityData> vArray = new ArrayList<VelocityData>();
			
			//计算 三分钟前的时间
			Date datenow = new Date();
			Calendar rightnow =  Calendar.getInstance();  
			rightnow.setTime(datenow);
			rightnow.add(Calendar.MINUTE, -3);
			Date datenow_3 = rightnow.getTime();  //3分钟之前的时间
			
			sqlSelect = "select time,first,second,third from businfo where time between '" 
						+ TransForm.trans(datenow_3) + "' and '" + TransForm.trans(datenow) +
						"' and sno='" + stationIndex + "' and xl='"+ escapeSql(linename) +"' and ud='1';";

			ResultSet rs = sqlTest.selectSQL(sqlSelect);

			arrayList = putIntoArray(rs);
			
			// Same first-column scan as in the ud 0 pass.
			for(int i = 1 ; i < arrayList.size()-1; i++){
				
				if(arrayList.get(i).first != arrayList.get(i-1).first){
					
					for(; i < arrayList.size()-1; i++){	//从不同的位置开始
						if(arrayList.get(i).first == 0 || arrayList.get(i).first == 99999
								|| arrayList.get(i+1).first == 0 || arrayList.get(i+1).first == 99999){
							continue;
						}

						SpeedData speedData = new SpeedData();
						
						speedData.dX = arrayList.get(i).first;
						
						speedData.timeX = arrayList.get(i).date;
						
						for(; i < arrayList.size()-1 && arrayList.get(i+1).first != 0; i++){
							
							if(arrayList.get(i).first > arrayList.get(i+1).first){
								speedData.dY = arrayList.get(i+1).first;
								speedData.timeY = arrayList.get(i+1).date;
							}else if(arrayList.get(i).first < arrayList.get(i+1).first){
								if(arrayList.get(i).first == speedData.dX){
									speedData.dY = arrayList.get(i).first;
									speedData.timeY = arrayList.get(i).date;
								}
								break;
							}
						}
						
						double speedX = 0;
						if(speedData.timeY != null && speedData.timeX !=null){
							//速度计算分钟间
							Calendar timeY = Calendar.getInstance();
							timeY.setTime(speedData.timeY);
							int afterMinute = timeY.get(Calendar.MINUTE);
							int afterSecond = timeY.get(Calendar.SECOND);
							
							Calendar timeX = Calendar.getInstance();
							timeX.setTime(speedData.timeX);
							int nextMinute = timeX.get(Calendar.MINUTE);
							int nextSecond = timeX.get(Calendar.SECOND);
							
							double time = (afterMinute-nextMinute-1)*60+(60-nextSecond+afterSecond);
							speedX = (speedData.dX-speedData.dY)/time;
						} 
						
						if(speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)){

							// Direction 1 is passed here instead of 0.
							VelocityData velocityData = new VelocityData(linename,1,stationIndex,speedData.dX,speedData.timeX,speedData.dY,speedData.timeY);
							vArray.add(velocityData);
						}
					}
					
				}
			}
			
			// Same scan for the second column.
			for(int i = 1 ; i < arrayList.size()-1; i++){
				
				if(arrayList.get(i).second != arrayList.get(i-1).second){
					
					for(; i < arrayList.size()-1; i++){	//从不同的位置开始
						if(arrayList.get(i).second == 0 || arrayList.get(i).second == 99999
								|| arrayList.get(i+1).second == 0 || arrayList.get(i+1).second == 99999){
							continue;
						}

						SpeedData speedData = new SpeedData();
						
						speedData.dX = arrayList.get(i).second;
						
						speedData.timeX = arrayList.get(i).date;
						
						for(; i < arrayList.size()-1 && arrayList.get(i+1).second != 0; i++){
							
							if(arrayList.get(i).second > arrayList.get(i+1).second){
								speedData.dY = arrayList.get(i+1).second;
								speedData.timeY = arrayList.get(i+1).date;
							}else if(arrayList.get(i).second < arrayList.get(i+1).second){
								if(arrayList.get(i).second == speedData.dX){
									speedData.dY = arrayList.get(i).second;
									speedData.timeY = arrayList.get(i).date;
								}
								break;
							}
						}
						
						double speedX = 0;
						if(speedData.timeY != null && speedData.timeX !=null){
							//速度计算分钟间
							Calendar timeY = Calendar.getInstance();
							timeY.setTime(speedData.timeY);
							int afterMinute = timeY.get(Calendar.MINUTE);
							int afterSecond = timeY.get(Calendar.SECOND);
							
							Calendar timeX = Calendar.getInstance();
							timeX.setTime(speedData.timeX);
							int nextMinute = timeX.get(Calendar.MINUTE);
							int nextSecond = timeX.get(Calendar.SECOND);
							
							double time = (afterMinute-nextMinute-1)*60+(60-nextSecond+afterSecond);
							speedX = (speedData.dX-speedData.dY)/time;
						} 
						
						
						if(speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)){

							VelocityData velocityData = new VelocityData(linename,1,stationIndex,speedData.dX,speedData.timeX,speedData.dY,speedData.timeY);
							vArray.add(velocityData);

						}

					}
					
				}
			}
			
			// Same scan for the third column.
			for(int i = 1 ; i < arrayList.size()-1; i++){
				
				if(arrayList.get(i).third != arrayList.get(i-1).third){
					
					for(; i < arrayList.size()-1; i++){	//从不同的位置开始
						if(arrayList.get(i).third == 0 || arrayList.get(i).third == 99999
								|| arrayList.get(i+1).third == 0 || arrayList.get(i+1).third == 99999){
							continue;
						}

						SpeedData speedData = new SpeedData();
						
						speedData.dX = arrayList.get(i).third;
						
						speedData.timeX = arrayList.get(i).date;
						
						for(; i < arrayList.size()-1 && arrayList.get(i+1).third != 0; i++){
							
							if(arrayList.get(i).third > arrayList.get(i+1).third){
								speedData.dY = arrayList.get(i+1).third;
								speedData.timeY = arrayList.get(i+1).date;
							}else if(arrayList.get(i).third < arrayList.get(i+1).third){
								if(arrayList.get(i).third == speedData.dX){
									speedData.dY = arrayList.get(i).third;
									speedData.timeY = arrayList.get(i).date;
								}
								break;
							}
						}
						
						double speedX = 0;
						if(speedData.timeY != null && speedData.timeX !=null){
							//速度计算分钟间
							Calendar timeY = Calendar.getInstance();
							timeY.setTime(speedData.timeY);
							int afterMinute = timeY.get(Calendar.MINUTE);
							int afterSecond = timeY.get(Calendar.SECOND);
							
							Calendar timeX = Calendar.getInstance();
							timeX.setTime(speedData.timeX);
							int nextMinute = timeX.get(Calendar.MINUTE);
							int nextSecond = timeX.get(Calendar.SECOND);
							
							double time = (afterMinute-nextMinute-1)*60+(60-nextSecond+afterSecond);
							speedX = (speedData.dX-speedData.dY)/time;
						} 
						
						
						if(speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)){

							VelocityData velocityData = new VelocityData(linename,1,stationIndex,speedData.dX,speedData.timeX,speedData.dY,speedData.timeY);
							vArray.add(velocityData);

						}

					}
					
				}
			}
			
			// Runs are mapped onto arrayX_A counting forward from the station's y, the opposite
			// way to the arrayX_B mapping.
			for(int i = 0; i < vArray.size(); i++){
				
				
				for(int j = 0; j < mapDemo.staX.size(); j++){
					if(mapDemo.staX.get(j).stationName.equals(entry.getValue())){
						// With y=10, dY=120, dX=450: start = 10+1 = 11 and end = 10+4-1 = 13.
						int start = mapDemo.staX.get(j).y + vArray.get(i).dY/100;	//101m以后
						int end = mapDemo.staX.get(j).y + vArray.get(i).dX/100 - 1;
						// Same widening as before: dX=450 and dY=420 give start 14 and end 13,
						// then end 14.
						if(end == start-1){
							end = end +1;
						}

						for(int k = start; k<mapDemo.arrayX_A.length && k>=0 && k<=end; k++){
							
							if(mapDemo.arrayX_A[k] < vArray.get(i).getSpeed()){
								mapDemo.arrayX_A[k] = new BigDecimal(vArray.get(i).getSpeed()).setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();
								if(mapDemo.arrayX_A[k] > 20){
									mapDemo.arrayX_A[k] = 20;
								}
							}
						}
					}
				}
			}
			
		}
		
		// The returned object is the caller's mapDemo, not a new one.
		sqlTest.deconnSQL();
		return mapDemo;
	}
	
	//转义字符串中的反斜杠和单引号, 以便放入SQL字符串字面量
	private static String escapeSql(String value){
		// A null name returns null, which string concatenation then writes into the query as the
		// text null.
		if(value == null){
			return null;
		}
		// Doubling backslashes first means the quote step adds nothing that gets doubled again;
		// for example a'b\c becomes a''b\\c.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Copies each row's time and its three int columns into a DataStruct, keeping result-set
	 * order. On any exception it prints a message and returns the rows read so far, so callers get
	 * a shorter or empty list instead of an error; a null rs also lands there, through the
	 * exception thrown by rs.next().
	 */
	public ArrayList<DataStruct> putIntoArray(ResultSet rs) {
		ArrayList<DataStruct> arrayList = new ArrayList<DataStruct>();	
		try{
			while(rs.next()){
				DataStruct dataStruct = new DataStruct();
				dataStruct.date = rs.getTimestamp("time");
				// getInt gives 0 for SQL NULL, so a missing value looks like the 0 that the scans
				// skip.
				dataStruct.first = rs.getInt("first");
				dataStruct.second = rs.getInt("second");
				dataStruct.third = rs.getInt("third");
				arrayList.add(dataStruct);
			}
			return arrayList;
			
		}catch (SQLException e) {
			System.out.println("显示时数据库出错。");
			e.printStackTrace();
		}catch(Exception e){
			System.out.println("显示出错。");
			e.printStackTrace();
		}
		return arrayList;
	}
	

	
}
