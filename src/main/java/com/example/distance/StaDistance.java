/*
 * Builds a fixed table of integer distances, one slot per index, and returns it to the caller.
 */
package com.example.distance;

public class StaDistance {
	private String nameOfXl = "68路";
	private int staNumOfXl = 34;
	private int ud = 1;
	private int[] disToStart;
	/**
	 * Reallocates disToStart on each call, sized by staNumOfXl (34), so indices 1 to 33 are filled
	 * and index 0 keeps Java's default of 0. The entries do not rise with the index (1700 at 2,
	 * then 580 at 3).
	 */
	public int[] getDistance(){
		disToStart = new int[staNumOfXl];
		disToStart[1] = 810;
		disToStart[2] = 1700;
		disToStart[3] = 580;
		disToStart[4] = 880;
		disToStart[5] = 840;
		disToStart[6] = 840;
		disToStart[7] = 760;
		disToStart[8] = 970;
		disToStart[9] = 760;
		disToStart[10] = 520;
		disToStart[11] = 470;
		disToStart[12] = 570;
		disToStart[13] = 600;
		disToStart[14] = 520;
		disToStart[15] = 370;
		disToStart[16] = 900;
		disToStart[17] = 430;
		disToStart[18] = 1200;
		disToStart[19] = 730;
		disToStart[20] = 890;
		disToStart[21] = 910;
		disToStart[22] = 1300;
		disToStart[23] = 1100;
		disToStart[24] = 1000;
		disToStart[25] = 1200;
		disToStart[26] = 590;
		disToStart[27] = 530;
		disToStart[28] = 500;
		disToStart[29] = 360;
		disToStart[30] = 1100;
		disToStart[31] = 360;
		disToStart[32] = 1000;
		disToStart[33] = 1310;
		return disToStart;
		
	}
	/**
	 * Builds the table once and discards it, so running this prints nothing.
	 */
	public static void main(String[] args) {
		StaDistance test = new StaDistance();
		test.getDistance();
	}
}
