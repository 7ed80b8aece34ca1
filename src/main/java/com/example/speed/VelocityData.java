/*
 * Holds one falling-distance segment with route, direction and stop-number labels, and computes
 * its speed.
 */
package com.example.speed;

import java.util.Date;

public class VelocityData {
	 public String xl;		   //路数 
	 public int ud;			   //上下行
	 public int sno;		   //站牌号
	 public Date timeX;        //采集时间一
	 public int dX;   		   //采集时间一的距离
	 public Date timeY;        //采集时间二
	 public int dY;  		   //采集时间二的距离
	
	
	
	 public VelocityData(String xl1,int ud1,int sno1,int dX1,Date timeX1,int dY1,Date timeY1){
		xl = xl1;
		ud = ud1;
		sno = sno1;
		dX = dX1;  
		timeX = timeX1;
		dY = dY1;
		timeY = timeY1;
	}
	 
	 //获取速度
	public double getSpeed(){
		 //---- 时间处理
		 double timeDiff = (timeY.getTime()-timeX.getTime())/1000.0;
		// Divides the distance drop by the seconds between timestamps: 400 to 300 over 20 s gives
		// 5.0.
		return (dX-dY) / timeDiff;
	}

}
