/*
 * Plain pairing of a station name with two ints, stored as passed.
 */
package com.example.map;

public class StaOnMap {
	public String stationName;
	public int x;
	public int y;
	public StaOnMap(String staname, int x, int y){
		stationName = staname;
		this.x = x;
		this.y = y;
	}
}
