/*
 * Turns time-ordered readings into segments where the first value keeps falling. Each segment that
 * has an end time is appended to the caller's list, and that same list is returned.
 */
package com.example.speed;

import java.util.ArrayList;

public class DisToV {
	
	  public ArrayList<VelocityData>  disToVelocity(ArrayList<DataStruct> arrayList,ArrayList<VelocityData> vArray){
		  SpeedData speedData = new SpeedData();   
		     //---------------------------
			    for(int i=1;i<arrayList.size()-1;i++){                                //        数        据        处        理
			    	if(arrayList.get(i).first != arrayList.get(i-1).first){
				    	  // After the first change from the previous reading, this loop consumes
				    	  // the rest of the list. Fewer than three readings produce nothing.
				    	  while(i<arrayList.size()-1){
				    		 // A segment starts only at a reading that is neither 0 nor 99999 and
				    		 // is followed by another such reading.
				    		 if(arrayList.get(i).first != 0 && arrayList.get(i).first != 99999){
				    			 if(arrayList.get(i+1).first != 0 && arrayList.get(i+1).first != 99999){
				    				 speedData = new SpeedData();
				    				 speedData.dX = arrayList.get(i).first;
					    			 speedData.timeX = arrayList.get(i).date;
					    			 while(i<arrayList.size()-1){
					    				 if(arrayList.get(i+1).first == 0){
					    					 break;
					    				 }else{
					    					 // Example: 500, 500, 400, 300, 350 gives one segment,
					    					 // 400 falling to 300, between the third and fourth
					    					 // readings.
					    					 if(arrayList.get(i).first > arrayList.get(i+1).first){
						    					 speedData.dY = arrayList.get(i+1).first;
						    					 speedData.timeY = arrayList.get(i+1).date; 
						    				 }else if(arrayList.get(i).first < arrayList.get(i+1).first){
						    					 //------判断与 距离 dx 相等否
						    					 if(arrayList.get(i).first == speedData.dX){
						    						 // A rise right after the start sets timeY equal to
						    						 // timeX, and that segment is still added.
						    						 speedData.dY = arrayList.get(i).first;
							    					 speedData.timeY = arrayList.get(i).date; 
						    					 }
						    					 break;
						    				 }
					    				 }
						    			 i++;
						    		 }
					    			 if(speedData.timeY != null){
						    			 VelocityData velocityData = new VelocityData("68路", 0, 5, speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
							    		 vArray.add(velocityData);
					    			 }
				    			 }
				    			 
				    		 }
				    		 i++;
				    	  }
				    	}
			    }
			    
	    return vArray;    
	 }
}
