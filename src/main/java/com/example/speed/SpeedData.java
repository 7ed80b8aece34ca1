package com.example.speed;

import java.util.Date;

//----------------计算速度的时候用---------------------
public class SpeedData {
	public Date timeX;      //X采集距离 出现时间
	public Date timeY;      //Y采集距离 出现时间
	 public int dX;   	     //X坐标时间点的距离
	 public int dY;  	     //Y坐标时间点的距离

}
