/*
 * Every two seconds, checks each watched thread and replaces any that has TERMINATED with a new
 * thread that runs the original object under its name.
 */
package com.example.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description 线程死掉后重新启动
 *
 */
public class Monitor extends Thread {

	private List<Thread> monitoredThread;
	private List<Thread> jobs;//各线程最初的对象，重启时再运行它们

	public Monitor(List<Thread> monitoredThread) {
		this.monitoredThread = monitoredThread;
		this.jobs = new ArrayList<Thread>(monitoredThread);
	}

	public void run() {
		while (true) {
			monitor();
			try {
				TimeUnit.MILLISECONDS.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private void monitor() {
		for (int i = 0; i < monitoredThread.size(); i++) {
			Thread.State state = monitoredThread.get(i).getState();
			if (Thread.State.TERMINATED.equals(state)) {
				System.out.println(monitoredThread.get(i).getName()
						+ "监控线程已经终止,现在开始重启监控线程!");
				// A finished Thread cannot be started again, so the saved original becomes the
				// Runnable of a fresh Thread, which is written back into the caller's list.
				monitoredThread.set(i, new Thread(jobs.get(i), jobs.get(i).getName()));
				monitoredThread.get(i).start();
			}
		}
	}

}
