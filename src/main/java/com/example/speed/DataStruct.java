/*
 * One query result: a timestamp plus distances to the first, second and third stations.
 */
package com.example.speed;

import java.util.Date;

//-------------------查到的数据结构------------------
public class DataStruct {
	 public Date date;             //时间
	 public int first;             //第一站距离 
	 public int second;            //第二站距离
     public int third;             //第三站距离
     
}
