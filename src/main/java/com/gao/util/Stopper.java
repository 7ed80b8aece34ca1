/*
 * Exposes a shared volatile stop flag, initially false, that threads can poll through isStop.
 */
package com.gao.util;

public class Stopper {
	private static volatile boolean stop = false;

	public static boolean isStop() {
		return stop;
	}
}
