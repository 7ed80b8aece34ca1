/*
 * Holds a name, two end strings and two integer-keyed string maps; the constructor sets only the
 * strings.
 */
package com.example.stationMap;

import java.util.Map;

public class LineInfo {
	
	public String Linename;
	public String End0;
	public String End1;
	/**
	 * Both maps stay null until their setters run, which store the passed map reference itself.
	 */
	public Map<Integer, String> map0;
	public Map<Integer, String> map1;
	
	public LineInfo(String linename, String end0, String end1)
	{
		this.Linename = linename;
		this.End0 = end0;
		this.End1 = end1;
	}

	public void setMap0(Map<Integer, String> map)
	{
		this.map0 = map;
	}
	
	public void setMap1(Map<Integer, String> map)
	{
		this.map1 = map;
	}
	
	
	
}
