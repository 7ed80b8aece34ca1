/*
 * Tests the speed analysis against the zzbus database. Each test seeds businfo or 68lu with rows
 * through Fixtures, then runs an analysis class, a thread or DisToV directly. It then checks the
 * speed-map arrays, the printed text or the deleted rows. Tests that start threads poll up to 100
 * times at 100 ms for the result. Several also check that the database connections opened during
 * the test are closed again.
 */
package com.example;

import com.example.constant.Constant;
import com.example.map.MapDemo;
import com.example.multispeed.CleanDataThread;
import com.example.multispeed.CreateThread2SE;
import com.example.multispeed.MultiAnalysis;
import com.example.multispeed.MultiAnalysisNS;
import com.example.multispeed.MultiAnalysisSE;
import com.example.speed.DataStruct;
import com.example.speed.DisToV;
import com.example.speed.GetDataFromDb;
import com.example.speed.VelocityData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.*;

class AnalysisTest {

	@BeforeEach
	void clean() throws Exception {
		// Both tables are emptied before each test, so rows left by earlier tests or their threads
		// add no extra passes.
		Fixtures.execute("delete from businfo");
		Fixtures.execute("delete from 68lu");
	}

	/** An axis of the map with no speed but 15 m/s in the cells from..to. */
	static double[] cells(int length, int from, int to) {
		double[] expected = new double[length];
		Arrays.fill(expected, -1);
		// fill's end index is exclusive, hence to + 1: cells(21, 11, 13) sets cells 11, 12 and 13
		// to 15.0. cells(n, 0, -1) leaves every cell at -1, meaning no speed.
		Arrays.fill(expected, from, to + 1, 15.0);
		return expected;
	}

	@Test
	void eachAxisFillsTheCellsThatItsRuleNames() throws Exception {
		// B12路 towards its End0 at 中原路大学路西 (x 13): the cells from x-dX/100+1 to x-dY/100
		int connections = Fixtures.connections();
		Fixtures.insertPass("businfo", "B12路", 0, 28);
		MapDemo x = new MultiAnalysis().getData("B12路", new MapDemo());
		// With x 13, dX 400 and dY 100, the rule gives cells 13-4+1 = 10 to 13-1 = 12. The array
		// of the opposite direction stays empty.
		assertArrayEquals(cells(23, 10, 12), x.arrayX_B);
		assertArrayEquals(cells(23, 0, -1), x.arrayX_A);

		// 63路 towards its End0 at 大学路中原路站 (y 10): the cells from y+dY/100 to y+dX/100-1
		Fixtures.insertPass("businfo", "63路", 0, 14);
		MapDemo y = new MultiAnalysisNS().getData("63路", new MapDemo());
		// With y 10, the rule gives cells 10+1 = 11 to 10+4-1 = 13.
		assertArrayEquals(cells(21, 11, 13), y.arrayY_A);
		assertArrayEquals(cells(21, 0, -1), y.arrayY_B);

		// 4路 towards its End0 at 大学路中原路 (x 10 on the south axis)
		Fixtures.insertPass("businfo", "4路", 0, 14);
		MapDemo z = new MultiAnalysisSE().getData("4路", new MapDemo());
		// This is 10-4+1 = 7 to 10-1 = 9, the same shape as the x rule.
		assertArrayEquals(cells(21, 7, 9), z.arrayZ_B);
		assertArrayEquals(cells(21, 0, -1), z.arrayZ_A);
		// Fails if the three getData calls leave connections open beyond the count taken at the
		// start.
		Fixtures.assertConnectionsClosed(connections);
	}

	@Test
	void southEastSpeedsMergeIntoTheOtherAxes() throws Exception {
		// 4路 towards its End1 at 大学路中原路 (y 11): arrayZ_A cells 12 to 14
		Fixtures.insertPass("businfo", "4路", 1, 4);
		// A fresh map is needed because the thread writes into the static Constant.MAPDEMO shared
		// by all tests.
		Constant.MAPDEMO = new MapDemo();
		CreateThread2SE thread = new CreateThread2SE("4路");
		// Daemon, because the test never stops the thread and it must not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
		// Waits up to 10 s for arrayX_A[16], the last expected cell, to become non-negative.
		for (int i = 0; i < 100 && Constant.MAPDEMO.arrayX_A[16] < 0; i++) {
			Thread.sleep(100);
		}
		// Besides the arrayZ_A cells named above, the south-east pass must also show up as cell 8
		// of arrayY_B and cells 15 to 16 of arrayX_A.
		assertArrayEquals(cells(21, 8, 8), Constant.MAPDEMO.arrayY_B);
		assertArrayEquals(cells(23, 15, 16), Constant.MAPDEMO.arrayX_A);
		assertArrayEquals(cells(21, 0, -1), Constant.MAPDEMO.arrayY_A);
		assertArrayEquals(cells(23, 0, -1), Constant.MAPDEMO.arrayX_B);
	}

	@Test
	void getDataPrintsTheSpeedAtStation5() throws Exception {
		Fixtures.insertPass("68lu", "68路", 1, 5);
		// Both stations get one 15 m/s pass, yet the speed must appear exactly once in the output.
		Fixtures.insertPass("68lu", "68路", 1, 6);
		int connections = Fixtures.connections();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a UTF-8 buffer and restored in finally, so a failing getData
		// cannot leave output redirected.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			new GetDataFromDb().getData();
		} finally {
			System.setOut(out);
		}
		String text = printed.toString(StandardCharsets.UTF_8);
		assertTrue(text.contains("Dx:400"), text);
		assertTrue(text.contains("Dy:100"), text);
		// split with limit -1 keeps trailing empty strings, so the piece count minus one is the
		// exact number of occurrences.
		assertEquals(1, text.split("速度（米/秒） : 15.0", -1).length - 1, text);
		Fixtures.assertConnectionsClosed(connections);
	}

	@Test
	void cleanerDeletesRowsOlderThan50Minutes() throws Exception {
		long now = System.currentTimeMillis();
		// One row is an hour old and one is current. Only the row with first = 2 is inside the
		// 50-minute window.
		Fixtures.insert("businfo", "B12路", 0, 26, new Timestamp(now - 60 * 60000L), 1, 1, 1);
		Fixtures.insert("businfo", "B12路", 0, 26, new Timestamp(now), 2, 2, 2);
		CleanDataThread cleaner = new CleanDataThread();
		cleaner.setDaemon(true);
		cleaner.start();
		// The cleaner is interrupted at once, yet the old row must still be gone within the 10 s
		// wait.
		cleaner.interrupt();
		for (int i = 0; i < 100 && !Fixtures.query("select count(*) from businfo").equals("1\n"); i++) {
			Thread.sleep(100);
		}
		assertEquals("2\n", Fixtures.query("select first from businfo"));
	}

	@Test
	void speedOfSamplesAndAcrossAnHour() {
		long now = System.currentTimeMillis() / 1000 * 1000;
		ArrayList<DataStruct> samples = new ArrayList<DataStruct>();
		for (int first : Fixtures.PASS) {
			DataStruct sample = new DataStruct();
			sample.date = new Date(now + 20000L * samples.size());
			sample.first = first;
			samples.add(sample);
		}
		// Of the five samples 20 s apart, exactly one speed comes out: 400 m to 100 m in 20 s is
		// 300 / 20 = 15 m/s.
		ArrayList<VelocityData> speeds = new DisToV().disToVelocity(samples, new ArrayList<VelocityData>());
		assertEquals(1, speeds.size());
		assertEquals(400, speeds.get(0).dX);
		assertEquals(100, speeds.get(0).dY);
		assertEquals(15.0, speeds.get(0).getSpeed());

		Date beforeTheHour = Timestamp.valueOf("2026-12-10 10:59:50");
		Date afterTheHour = Timestamp.valueOf("2026-12-10 11:00:10");
		// The 20 s span crosses the hour: 400 m to 200 m in 20 s is 200 / 20 = 10 m/s.
		assertEquals(10.0, new VelocityData("68路", 0, 5, 400, beforeTheHour, 200, afterTheHour).getSpeed());
		Date anHourLater = Timestamp.valueOf("2026-12-10 11:59:50");
		// 3800 m to 200 m over 3600 s gives 3600 / 3600 = 1 m/s.
		assertEquals(1.0, new VelocityData("68路", 0, 5, 3800, beforeTheHour, 200, anHourLater).getSpeed());
	}
}
