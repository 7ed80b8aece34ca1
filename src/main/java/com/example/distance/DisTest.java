/*
 * Entry point that creates one GetInfo and runs it, propagating any exception.
 */
package com.example.distance;

import com.example.zzbus.GetInfo;

public class DisTest {
	public static void main(String[] args) throws Exception{
		GetInfo info = new GetInfo();
		info.RUN();
	}
}
