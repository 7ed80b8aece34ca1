/*
 * Builds three station lines, X, Y and Z. Each line is a list of named stations carrying an
 * integer pair, plus two double arrays, A and B, whose slots all start at -1. The -1 start lets
 * the CreateThread2 threads treat any larger reading as new data when they keep the bigger of two
 * values per slot. X arrays hold 23 slots, and Y and Z hold 21 each. CreateThread2SE copies Z
 * slots 0 to 12 into Y slots 20 down to 8, and Z slots 13 to 20 into X slots 15 to 22, so these
 * sizes must stay matched.
 */
package com.example.map;

import java.util.ArrayList;

public class MapDemo {
	public double[] arrayX_A;
	public double[] arrayX_B;
	public ArrayList<StaOnMap> staX;
	public double[] arrayY_A;
	public double[] arrayY_B;
	public ArrayList<StaOnMap> staY;
	public double[] arrayZ_A;
	public double[] arrayZ_B;
	public ArrayList<StaOnMap> staZ;
	
	public MapDemo(){
		arrayX_A = new double[23];
		for(int i=0;i<arrayX_A.length;i++){
			arrayX_A[i] = -1;
		}
		arrayX_B = new double[23];
		for(int i=0;i<arrayX_B.length;i++){
			arrayX_B[i] = -1;
		}
		staX = new ArrayList<StaOnMap>();
		// In each entry the two ints differ by one (x, then x+1). Several names share one pair,
		// such as both 13,14 entries, so a pair alone does not pick out a single station.
		staX.add(new StaOnMap("中原路工人路站",-8,-7));
		staX.add(new StaOnMap("市委",-4,-3));
		staX.add(new StaOnMap("绿城广场",0,1));
		staX.add(new StaOnMap("中原路兴华街",5,6));
		staX.add(new StaOnMap("郑州大学",9,10));
		staX.add(new StaOnMap("中原路大学路西",13,14));
		staX.add(new StaOnMap("中原路大学路西站",13,14));
		staX.add(new StaOnMap("x中原路x大学路",14,15));
		staX.add(new StaOnMap("中原路大学路站",16,17));
		staX.add(new StaOnMap("中原路京广路站",21,22));
		staX.add(new StaOnMap("京广路中原路站",23,24));
		staX.add(new StaOnMap("火车站西广场",25,26));
		staX.add(new StaOnMap("福寿街",34,35));
		staX.add(new StaOnMap("二七广场正兴街",35,36));
		staX.add(new StaOnMap("火车站 (北出站口)",37,38));
		staX.add(new StaOnMap("二七广场人民路",41,42));
		
		arrayY_A = new double[21];
		for(int i=0;i<arrayY_A.length;i++){
			arrayY_A[i] = -1;
		}
		arrayY_B = new double[21];
		for(int i=0;i<arrayY_B.length;i++){
			arrayY_B[i] = -1;
		}
		staY = new ArrayList<StaOnMap>();
		// Pairs run from -18 up to 28. Many of these names reappear in staZ with other pairs, so a
		// station's pair depends on which list holds it.
		staY.add(new StaOnMap("金水路大石桥",-18,-17));
		staY.add(new StaOnMap("金水路沙口路",-10,-9));
		staY.add(new StaOnMap("碧沙岗公园北门",-9,-8));
		staY.add(new StaOnMap("高炮学院",-6,-5));
		staY.add(new StaOnMap("医学院",0,1));
		staY.add(new StaOnMap("大学路中原路北",6,7));
		staY.add(new StaOnMap("x大学路x中原路",7,8));
		staY.add(new StaOnMap("大学路中原路站",9,10));
		staY.add(new StaOnMap("大学路中原路",9,10));
		staY.add(new StaOnMap("大学路桃源路站",15,16));
		staY.add(new StaOnMap("大学路桃源路",15,16));
		staY.add(new StaOnMap("大学路路寨",20,21));
		staY.add(new StaOnMap("大学路淮河路",27,28));
		staY.add(new StaOnMap("大学路淮河路站",27,28));
		
		arrayZ_A = new double[21];
		for(int i=0;i<arrayZ_A.length;i++){
			arrayZ_A[i] = -1;
		}
		arrayZ_B = new double[21];
		for(int i=0;i<arrayZ_B.length;i++){
			arrayZ_B[i] = -1;
		}
		staZ = new ArrayList<StaOnMap>();
		// staZ first lists the Y stations in reverse order, then ends with names that mostly match
		// staX entries.
		staZ.add(new StaOnMap("大学路淮河路",-8,-7));
		staZ.add(new StaOnMap("大学路淮河路站",-8,-7));
		staZ.add(new StaOnMap("大学路路寨",-1,0));
		staZ.add(new StaOnMap("大学路桃源路站",4,5));
		staZ.add(new StaOnMap("大学路桃源路",4,5));
		staZ.add(new StaOnMap("大学路中原路站",10,11));
		staZ.add(new StaOnMap("大学路中原路",10,11));
		staZ.add(new StaOnMap("x大学路x中原路",12,13));
		staZ.add(new StaOnMap("中原路大学路站",14,15));
		staZ.add(new StaOnMap("中原路京广路站",19,20));
		staZ.add(new StaOnMap("福寿街",32,33));
		staZ.add(new StaOnMap("二七广场正兴街",33,34));
		staZ.add(new StaOnMap("火车站",35,36));
		staZ.add(new StaOnMap("二七广场人民路",39,40));


	}
	
}
