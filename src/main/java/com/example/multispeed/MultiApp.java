/*
 * Starts the whole program: every bus line in three groups gets one CreateThread and one second
 * thread of its group's kind, and after all of those one each of CleanDataThread, ResetSpeedThread
 * and ShowSpeedThread is started.
 */
package com.example.multispeed;

public class MultiApp {
	public static void main(String[] args) throws Exception{
		// The array a line sits in picks its second thread: CreateThread2 here, CreateThread2NS
		// for linesNS and CreateThread2SE for linesSE.
		String[] linesX = {"B12路", "102路", "58路", "12路", "60路", "66路", "99路", "909路", "900路", "138路"};//中原路
		String[] linesNS = {"63路", "111路", "277路", "9路", "108路", "109路"};//大学路北
		String[] linesSE = {"4路", "903路", "82路", "906路"};//大学路南、中原路东
		for (String xl : linesX) {
			new CreateThread(xl).start();
			new CreateThread2(xl).start();
		}
		for (String xl : linesNS) {
			new CreateThread(xl).start();
			new CreateThread2NS(xl).start();
		}
		for (String xl : linesSE) {
			new CreateThread(xl).start();
			new CreateThread2SE(xl).start();
		}
		new CleanDataThread().start();
		new ResetSpeedThread().start();
		new ShowSpeedThread().start();
	}

}
