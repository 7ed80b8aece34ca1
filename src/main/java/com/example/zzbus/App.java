/*
 * Starts five worker threads, then puts the same thread objects in a list and hands it to a
 * Monitor, which is started only after all five have been started.
 */
package com.example.zzbus;

import com.example.thread.Monitor;

import java.util.ArrayList;
import java.util.List;

public class App {
	public static void main(String[] args) throws Exception{
		RunThread run1 = new RunThread();
		RunThread2 run2 = new RunThread2();
		RunThread3 run3 = new RunThread3();
		RunThread4 run4 = new RunThread4();
		RunThread5 run5 = new RunThread5();
		run1.start();
		run2.start();
		run3.start();
		run4.start();
		run5.start();
		List<Thread> list = new ArrayList<Thread>();
		list.add(run1) ;
		list.add(run2) ;
		list.add(run3) ;
		list.add(run4) ;
		list.add(run5) ;
		Monitor m = new Monitor(list);
		m.start();
	}

}
