/*
 * Reads the last 3 minutes of distance readings for sno 5 from table 68lu and derives
 * falling-distance segments from them. getData connects, queries, converts the rows with
 * putIntoArray, and disconnects. It then runs one scan per column (first, second, third) that
 * mirrors DisToV.disToVelocity, except that it keeps only segments whose two times differ. All
 * segments go into one list, which is printed with speeds; nothing is returned or stored.
 */
package com.example.speed;

import com.example.mysql.MySqlTest;
import com.gao.util.TransForm;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GetDataFromDb  {


    public  void getData() {

            // Holds one DataStruct per row, in the order the result set returns them.
            ArrayList<DataStruct> arrayList =new ArrayList<DataStruct>();                      //从数据库提取的数据结构
            // This list is shared by all three column scans, so segments from different columns
            // end up mixed together.
            ArrayList<VelocityData> vArray = new ArrayList<VelocityData>();


            //---------------------------------链接数据库，并取出数据
            MySqlTest mysql=new MySqlTest();
            // The connection is opened here and closed right after the rows are copied, so the
            // scans below work only on the in-memory list.
            mysql.connSQL();
            Date datenow = new Date();
            // 当前系统时间
            Calendar rightnow = Calendar.getInstance();
            rightnow.setTime(datenow);
            // The window starts 3 minutes before now: at 10:15:30 the query covers 10:12:30 to
            // 10:15:30.
            rightnow.add(Calendar.MINUTE, -3);
            Date datenow_3 = rightnow.getTime();
            
            //-----------拼接sql语言
            String sql = "select time,first,second,third from 68lu where "
                    + "time between '" + TransForm.trans(datenow_3) + "' and '"
                    + TransForm.trans(datenow) + "' " + "and sno='5';";

            // The query is built by concatenating the two formatted times; BETWEEN includes both
            // bounds.
            ResultSet rs = mysql.selectSQL(sql);
            // putIntoArray returns an empty list on null or failing input, in which case all three
            // scans do nothing.
            arrayList = putIntoArray(rs);
            mysql.deconnSQL();

            //---------------------------
            // 第一站---数据处理
            for(int i=1;i<arrayList.size()-1;i++){
            	// Nothing happens until the column value differs from the previous row. From then
            	// on, the while below consumes the rest of the list, so the for loop does no
            	// further work.
            	if(arrayList.get(i).first != arrayList.get(i-1).first){
            		while(i<arrayList.size()-1){
	            		 // A segment starts only at a reading that is neither 0 nor 99999 and is
	            		 // followed by another such reading.
	            		 if(arrayList.get(i).first != 0 && arrayList.get(i).first != 99999 ){
			    			 if(arrayList.get(i+1).first != 0 && arrayList.get(i+1).first != 99999){
			    				 SpeedData speedData = new SpeedData();
			    				 speedData.dX = arrayList.get(i).first;
				    			 speedData.timeX = arrayList.get(i).date;
				    			 // Walks forward while the distance keeps falling. Each drop moves
				    			 // dY and timeY to the next row, and equal values pass without
				    			 // change. A rise ends the segment; a following 0 ends it without
				    			 // touching dY.
				    			 while(i<arrayList.size()-1){
				    				 if(arrayList.get(i+1).first == 0){
				    					 break;
				    				 }else{
				    					 // Example: 400, 300, 300, 250, 350 gives dX 400 at the
				    					 // first row and dY 250 at the fourth row's time.
				    					 if(arrayList.get(i).first > arrayList.get(i+1).first){
					    					 speedData.dY = arrayList.get(i+1).first;
					    					 speedData.timeY = arrayList.get(i+1).date;
					    				 }else if(arrayList.get(i).first < arrayList.get(i+1).first){
					    					 //------判断与 距离 dx 相等否
					    					 if(arrayList.get(i).first == speedData.dX){
					    						 // A rise directly after the start leaves dY equal to
					    						 // dX and timeY equal to timeX.
					    						 speedData.dY = arrayList.get(i).first;
						    					 speedData.timeY = arrayList.get(i).date; 
					    					 }
					    					 break;
					    				 }
				    				 }
				    				 i++;
				    			 }
                
                /*-------------                 find velocity           -----*/
					    			 if(speedData.timeY != null && speedData.timeX != null){
					    				 Calendar calY=Calendar.getInstance();
					    				 calY.setTime(speedData.timeY);
					    				 int minY=calY.get(Calendar.MINUTE);
					    				 int secY=calY.get(Calendar.SECOND);
					    				 Calendar calX=Calendar.getInstance();
					    				 calX.setTime(speedData.timeX);
					    				 int minX=calX.get(Calendar.MINUTE);
					    				 int secX=calX.get(Calendar.SECOND);
					    				 
					    				 double timeDiff = ((minY-minX-1)*60+(60-secX+secY));
					    				 double d = (speedData.dX-speedData.dY) / timeDiff;
					    			 }
				    			 if(speedData.timeX != null && speedData.timeY != null){
				    				 // Drops segments with zero elapsed time, such as the
				    				 // immediate-rise case, so getSpeed always gets a non-zero
				    				 // interval.
				    				 if(!speedData.timeX.equals(speedData.timeY)){
				    					 /*---------赋值给结构体数组------*/
							    		VelocityData velocityData = new VelocityData("68路", 0, 5, speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
							    		// Route, direction and stop values are fixed here, so
							    		// entries from the three columns cannot be told apart.
							    		vArray.add(velocityData);
				    				 }
				    				 
				    			 }
					    		 
				    		 }
			    			       
	            		} 	 
                   // Moves one row past where the segment ended, so the lowest reading of a
                   // finished segment never starts the next one.
                   i++;
            	}
            }
            }
            
            //---------------------------
            // 第二站---数据处理
            for(int i=1;i<arrayList.size()-1;i++){
            	// Same scan as for the first column, applied to the second.
            	if(arrayList.get(i).second != arrayList.get(i-1).second){
            		while(i<arrayList.size()-1){
	            		 if(arrayList.get(i).second != 0 && arrayList.get(i).second != 99999 ){
			    			 if(arrayList.get(i+1).second != 0 && arrayList.get(i+1).second != 99999){
			    				 SpeedData speedData = new SpeedData();
			    				 speedData.dX = arrayList.get(i).second;
				    			 speedData.timeX = arrayList.get(i).date;
				    			 while(i<arrayList.size()-1){
				    				 if(arrayList.get(i+1).second == 0){
				    					 break;
				    				 }else{
				    					 if(arrayList.get(i).second > arrayList.get(i+1).second){
					    					 speedData.dY = arrayList.get(i+1).second;
					    					 speedData.timeY = arrayList.get(i+1).date;
					    				 }else if(arrayList.get(i).second < arrayList.get(i+1).second){
					    					 //------判断与 距离 dx 相等否
					    					 if(arrayList.get(i).second == speedData.dX){
					    						 speedData.dY = arrayList.get(i).second;
						    					 speedData.timeY = arrayList.get(i).date; 
					    					 }
					    					 break;
					    				 }
				    				 }
				    				 i++;
					    			 
					    		 }
                
                /*-------------                 find velocity           -----*/
					    			 if(speedData.timeY != null && speedData.timeX != null){
					    				 Calendar calY=Calendar.getInstance();
					    				 calY.setTime(speedData.timeY);
					    				 int minY=calY.get(Calendar.MINUTE);
					    				 int secY=calY.get(Calendar.SECOND);
					    				 Calendar calX=Calendar.getInstance();
					    				 calX.setTime(speedData.timeX);
					    				 int minX=calX.get(Calendar.MINUTE);
					    				 int secX=calX.get(Calendar.SECOND);
					    				 
					    				 double timeDiff = ((minY-minX-1)*60+(60-secX+secY));
					    				 double d = (speedData.dX-speedData.dY) / timeDiff;
					    			 }
				    			 if(speedData.timeX != null && speedData.timeY != null){
				    				 if(!speedData.timeX.equals(speedData.timeY)){
				    					 /*---------赋值给结构体数组------*/
							    		VelocityData velocityData = new VelocityData("68路", 0, 5, speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
							    		vArray.add(velocityData);
				    				 }
				    				 
				    			 }
					    		 
				    		 }
			    			       
	            		} 	 
                   i++;
            	}
            }
            }
          //---------------------------
            // 第三站---数据处理
            for(int i=1;i<arrayList.size()-1;i++){
            	// Same scan again, applied to the third column.
            	if(arrayList.get(i).third != arrayList.get(i-1).third){
            		while(i<arrayList.size()-1){
	            		 if(arrayList.get(i).third != 0 && arrayList.get(i).third != 99999 ){
			    			 if(arrayList.get(i+1).third != 0 && arrayList.get(i+1).third != 99999){
			    				 SpeedData speedData = new SpeedData();
			    				 speedData.dX = arrayList.get(i).third;
				    			 speedData.timeX = arrayList.get(i).date;
				    			 while(i<arrayList.size()-1){
				    				 if(arrayList.get(i+1).third == 0){
				    					 break;
				    				 }else{
				    					 if(arrayList.get(i).third > arrayList.get(i+1).third){
					    					 speedData.dY = arrayList.get(i+1).third;
					    					 speedData.timeY = arrayList.get(i+1).date;
					    				 }else if(arrayList.get(i).third < arrayList.get(i+1).third){
					    					 //------判断与 距离 dx 相等否
					    					 if(arrayList.get(i).third == speedData.dX){
					    						 speedData.dY = arrayList.get(i).third;
						    					 speedData.timeY = arrayList.get(i).date; 
					    					 }
					    					 break;
					    				 }
				    				 }
				    				 i++;
					    			 
					    		 }
                
                /*-------------                 find velocity           -----*/
					    			 if(speedData.timeY != null && speedData.timeX != null){
					    				 Calendar calY=Calendar.getInstance();
					    				 calY.setTime(speedData.timeY);
					    				 int minY=calY.get(Calendar.MINUTE);
					    				 int secY=calY.get(Calendar.SECOND);
					    				 Calendar calX=Calendar.getInstance();
					    				 calX.setTime(speedData.timeX);
					    				 int minX=calX.get(Calendar.MINUTE);
					    				 int secX=calX.get(Calendar.SECOND);
					    				 
					    				 double timeDiff = ((minY-minX-1)*60+(60-secX+secY));
					    				 double d = (speedData.dX-speedData.dY) / timeDiff;
					    			 }
				    			 if(speedData.timeX != null && speedData.timeY != null){
				    				 if(!speedData.timeX.equals(speedData.timeY)){
				    					 /*---------赋值给结构体数组------*/
							    		VelocityData velocityData = new VelocityData("68路", 0, 5, speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
							    		vArray.add(velocityData);
				    				 }
				    				 
				    			 }
					    		 
				    		 }
			    			       
	            		} 	 
                   i++;
            	}
            }
            }
     
         
         /*------     show velocity_array(sec)          
                       ----------   ----------                 */
         
        
        for(int i=0;i<vArray.size();i++){    
        	// The printed index is the position in the combined list, starting at 0.
        	System.out.println("---- 第"+i+"组数据 ----");
        	System.out.println("Tx:"+vArray.get(i).timeX+"   Dx:"+vArray.get(i).dX);
        	System.out.println("Ty:"+vArray.get(i).timeY+"   Dy:"+vArray.get(i).dY);
        	// Speed comes from VelocityData.getSpeed, which uses the full timestamps and gives
        	// distance units per second.
        	System.out.println("速度（米/秒） : "+vArray.get(i).getSpeed() );
        	// The collection time printed is the moment of printing, taken anew for each entry.
        	Date getdatatime = new Date();
        	System.out.println("----采集时间： "+TransForm.trans(getdatatime)+" ----");
        	System.out.println();
        	}
        
        
    }
 //-------------------------------------------------------------
 //--------------------put result into array
  public ArrayList<DataStruct> putIntoArray(ResultSet rs){
	 ArrayList<DataStruct> arrayList =new ArrayList<DataStruct>();   
		try {                                                          
			 // Reads every row. On SQLException the rows read so far are kept and returned; a null
			 // rs falls into the generic catch and yields an empty list.
			 while(rs.next())   
			  {   
				 DataStruct dataStruct = new DataStruct();
				 // getTimestamp keeps the time of day, which the scans and getSpeed rely on.
				 dataStruct.date = rs.getTimestamp("time");
				 // getInt yields 0 for SQL NULL, which the scans treat like a skipped reading.
				 dataStruct.first = rs.getInt("first");
				 dataStruct.second = rs.getInt("second");
				 dataStruct.third = rs.getInt("third");
				 arrayList.add(dataStruct);
			  }  
		}catch (SQLException e)
		{ 
			System.out.println("显示时数据库出错。"); 
			e.printStackTrace();
		}catch (Exception e) {
			System.out.println("显示出错。");  
		    e.printStackTrace();  
		}
		//--- print 
		for(int i=0;i<arrayList.size();i++){
			// Prints every row as its date followed by the three column values.
			System.out.println(arrayList.get(i).date+" "+arrayList.get(i).first+" -- "+arrayList.get(i).second+" -- "+arrayList.get(i).third);
		}
		return arrayList;
   }

}
