/*
 * Holds one shared MapDemo that the CreateThread2 threads keep raising slot by slot.
 */
package com.example.constant;

import com.example.map.MapDemo;

public class Constant {
	public static MapDemo MAPDEMO = new MapDemo();
}
