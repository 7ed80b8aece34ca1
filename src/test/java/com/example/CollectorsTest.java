/*
 * Runs the collectors against Fixtures' local gps.asp server, which answers every query with
 * REPLY, and checks the rows they write to businfo or 68lu. The last test checks that Monitor runs
 * an ended thread again. Before each test both tables are emptied and the reply is reset.
 */
package com.example;

import com.example.multispeed.MultiGetInfo;
import com.example.thread.Monitor;
import com.example.zzbus.GetInfo;
import com.example.zzbus.RunThread2;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.*;

class CollectorsTest {
	/**
	 * Two buses, 450 m and 1250 m away, and no third one, which the rows store as 99999.
	 */
	static final String REPLY = "下班车：距本站1站，约450米<br>第二班：距本站3站，约1.25公里";

	@BeforeEach
	void clean() throws Exception {
		Fixtures.execute("delete from businfo");
		Fixtures.execute("delete from 68lu");
		Fixtures.serveReply(REPLY);
	}

	@Test
	void pollerWritesEachStationOfItsLineUntilInterrupted() throws Exception {
		int connections = Fixtures.connections();
		RunThread2 poller = new RunThread2();
		poller.start();
		// Waits for 8 rows, one per station of the poller's line. After the interrupt the poller
		// must end within 5 s and have closed its connections.
		for (int i = 0; i < 100 && !Fixtures.query("select count(*) from businfo").equals("8\n"); i++) {
			Thread.sleep(100);
		}
		poller.interrupt();
		poller.join(5000);
		assertFalse(poller.isAlive());
		Fixtures.assertConnectionsClosed(connections);
		assertEquals("68路|1|高新区公交站|1|火车站 (北出站口)|450|1250|99999\n",
				Fixtures.query("select xl,ud,fx,sno,hczd,first,second,third from businfo where sno='1'"));
		assertEquals("8|450|1250|99999\n", Fixtures.query("select count(*),min(first),max(second),min(third) from businfo"));
	}

	@Test
	void getInfoWritesThe34StationsOf68() throws Exception {
		new GetInfo().RUN();
		assertEquals("34|34|68路|高新区公交站|450|1250|99999\n", Fixtures.query(
				"select count(*),count(distinct sno),min(xl),max(fx),min(first),max(second),min(third) from 68lu"));
		assertEquals("郑大新区南门站\n", Fixtures.query("select hczd from 68lu where sno='32'"));
	}

	@Test
	void multiGetInfoWritesBothDirectionsWithTheirTermini() throws Exception {
		// B12路 gives 5 rows in direction 0 and 6 in direction 1, each with its own terminus in fx.
		new MultiGetInfo().RUN("B12路");
		assertEquals("0|火车站 (北出站口)|5|450|1250|99999\n1|科学大道西四环|6|450|1250|99999\n", Fixtures.query(
				"select ud,fx,count(*),min(first),max(second),min(third) from businfo group by ud,fx order by ud"));

		Fixtures.execute("delete from businfo");
		// With no bus found, all 11 rows are still written, with 99999 in every distance.
		Fixtures.serveReply("未查询到车辆信息");
		new MultiGetInfo().RUN("B12路");
		assertEquals("11|99999|99999|99999\n",
				Fixtures.query("select count(*),min(first),min(second),min(third) from businfo"));
	}

	@Test
	void monitorRunsAnEndedThreadAgainEachTimeItEnds() throws Exception {
		AtomicInteger runs = new AtomicInteger();
		Thread once = new Thread() {
			public void run() {
				runs.incrementAndGet();
			}
		};
		// The thread has already ended before Monitor sees it, so reaching three runs shows
		// Monitor started it again more than once.
		once.start();
		once.join();
		List<Thread> list = new ArrayList<Thread>();
		list.add(once);
		Monitor monitor = new Monitor(list);
		monitor.setDaemon(true);
		monitor.start();
		for (int i = 0; i < 100 && runs.get() < 3; i++) {
			Thread.sleep(100);
		}
		assertTrue(runs.get() >= 3);
		assertTrue(monitor.isAlive());
	}
}
