/*
 * Starts two endless worker threads and then passes both to a Monitor. One runs GetInfo.RUN every
 * 10 seconds; the other runs the database speed analysis every 3 minutes.
 */
package com.example.speed;

import com.example.thread.Monitor;
import com.example.zzbus.GetInfo;

import java.util.ArrayList;
import java.util.List;

public class GetAnalysis {

    /**
     * This is a non-static inner class, so it needs a GetAnalysis instance, which RUN supplies.
     */
    public class ThreadGetDis extends Thread{
        public void run(){
        while(true) {
                GetInfo getInfo = new GetInfo();
                getInfo.RUN();
                try {
                    Thread.sleep(10 * 1000);
                    System.out.println("10sec_StartAgain.....");
                } catch (InterruptedException e) {
                	// An interrupt only prints a message and the loop continues, so interrupting
                	// never ends the thread.
                	System.out.println("thread stop!");
                }
            }
        }
    }


    public class ThreadAnalysisSpeed extends Thread{
        public void run(){
            while(true) {
                GetDataFromDb getDataFromDb = new GetDataFromDb();
                getDataFromDb.getData();
                try {
                    // The 3-minute pause matches the 3-minute query window in
                    // GetDataFromDb.getData.
                    Thread.sleep(3 * 60 * 1000);
                    System.out.println("3min_StartAgain.....");
                } catch (InterruptedException e) {
                    System.out.println("thread stop!");
                }
            }
        }
    }


    public void RUN(){

        ThreadGetDis threadGetDis = new ThreadGetDis();
        ThreadAnalysisSpeed threadAnalysisSpeed = new ThreadAnalysisSpeed();

        threadGetDis.start();
        threadAnalysisSpeed.start();

            List<Thread> list = new ArrayList<Thread>();
            list.add(threadGetDis);
            list.add(threadAnalysisSpeed);

            // Monitor receives the threads only after both have started.
            Monitor m = new Monitor(list);
            m.start();

    }

    public static void main(String[] args) {
        GetAnalysis getAnalysis = new GetAnalysis();
        getAnalysis.RUN();
    }

}
