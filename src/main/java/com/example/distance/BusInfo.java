/*
 * Plain mutable record of three public int fields with no behavior of its own.
 */
package com.example.distance;

public class BusInfo {
	public int id;
	public int NoOfNextStation;
	public int DistanceToNextStation;
}
