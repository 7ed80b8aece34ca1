/*
 * Builds per-segment bus speed values for one line and writes them into the speed arrays of the
 * given MapDemo, using rows from the businfo table covering the last three minutes. getData runs
 * the same steps twice, first for the stations in the line's map0 with ud='0', which fill
 * arrayY_A, then for map1 with ud='1', which fill arrayY_B. For each station it queries rows,
 * turns them into DataStruct objects with putIntoArray, and scans the first, second and third
 * columns for falling runs, each becoming a VelocityData. Each run's range, divided by 100, picks
 * a span of array cells offset from the station's y (up) or x (down) coordinate, and each cell
 * keeps the largest speed seen, rounded to two places and capped at 20.
 */
package com.example.multispeed;

import com.example.map.MapDemo;
import com.example.mysql.MySqlTest;
import com.example.speed.DataStruct;
import com.example.speed.SpeedData;
import com.example.speed.VelocityData;
import com.example.stationMap.LineInfo;
import com.example.stationMap.MapUd;
import com.gao.util.TransForm;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Not thread-safe: getData overwrites the shared lineInfo field on every call, so one instance
 * should serve one call at a time.
 */
public class MultiAnalysisNS {
    /**
     * Created once per instance and asked for a line's station maps at the start of each getData
     * call.
     */
    private MapUd map = new MapUd();
    private LineInfo lineInfo;

    public MapDemo getData(String linename, MapDemo mapDemo) {


        // Both direction passes below read this LineInfo, so it must be loaded before either loop
        // runs.
        lineInfo = map.getLine(linename);
        MySqlTest mySqlTest = new MySqlTest();
        // One connection serves every station query in both directions and is closed only at the
        // end of getData, after the down pass.
        mySqlTest.connSQL();
////////////////////////////////////////////up/////////////////////////////////////////////////////////
        Map<Integer, String> stationmap = lineInfo.map0;
        // Entry key is the station number sent as sno in the query; entry value is the station
        // name matched against mapDemo.staY entries when writing speeds.
        for (Map.Entry<Integer, String> entry : stationmap.entrySet()) {
            int stationIndex = entry.getKey();
            ArrayList<DataStruct> arrayList = new ArrayList<>();
            ArrayList<VelocityData> vArray = new ArrayList<VelocityData>();

            // The clock is read again for each station, so each query covers the three minutes up
            // to the moment that station's query is built.
            Date datenow = new Date();
            Calendar rightnow = Calendar.getInstance();

            rightnow.setTime(datenow);
            rightnow.add(Calendar.MINUTE, -3);
            Date datenow_3 = rightnow.getTime();

            // The query keeps rows for this station and line in the up direction (ud='0'); the
            // line name goes through escapeSql because it is placed inside a quoted literal.
            StringBuilder sb = new StringBuilder();
            sb.append("select time,first,second,third from businfo where time between '");
            sb.append(TransForm.trans(datenow_3));
            sb.append("' and '");
            sb.append(TransForm.trans(datenow));
            sb.append("' and sno='");
            sb.append(stationIndex);
            sb.append("' and xl='");
            sb.append(escapeSql(linename));
            sb.append("' and ud='0';");


            // 执行该语块
            ResultSet rs = mySqlTest.selectSQL(sb.toString());
            // Rows become DataStruct entries in the order the ResultSet returns them, and every
            // scan below depends on that order.
            arrayList = putIntoArray(rs);


            //第一條優先

            for (int i = 1; i < arrayList.size() - 1; i++) {

                // A pass starts at the first row whose first value differs from the previous row.
                // The middle loop then moves the shared index i to the end, so once it starts, the
                // outer loop makes no further starts.
                if (arrayList.get(i).first != arrayList.get(i - 1).first) {
                    for (; i < arrayList.size() - 1; i++) {
                        // Values 0 and 99999 are skipped: a run may only start at row i when both
                        // row i and row i+1 hold neither value.
                        if (!(arrayList.get(i).first == 0 || arrayList.get(i).first == 99999) &&
                                !(arrayList.get(i + 1).first == 0 || arrayList.get(i + 1).first == 99999)) {
                            // A fresh SpeedData per run; dX and timeX record where the run starts.
                            SpeedData speedData = new SpeedData();

                            speedData.dX = arrayList.get(i).first;
                            speedData.timeX = arrayList.get(i).date;

                            // Moves the shared index along the run. A falling step moves dY and
                            // timeY to the lower next row, and an equal step changes nothing.
                            // Example for 450, 300, 300, 120, 0: dY goes 300, stays, becomes 120,
                            // then the 0 ends the run, giving 450 to 120.
                            for (; i < arrayList.size() - 1; i++) {
                                // A zero in the next row ends the run. The dY and timeY already
                                // set are kept, and none are set if no fall was seen.
                                if (arrayList.get(i + 1).first == 0) break;

                                if (arrayList.get(i).first > arrayList.get(i + 1).first) {
                                    speedData.dY = arrayList.get(i + 1).first;
                                    speedData.timeY = arrayList.get(i + 1).date;
                                } else if (arrayList.get(i).first < arrayList.get(i + 1).first) {
                                    // A rise right at the start value (e.g. 450, 450, 500) sets dY
                                    // to 450 with the time of the row before the rise. For 450,
                                    // 500 it sets timeY to timeX itself.
                                    if (arrayList.get(i).first == speedData.dX) {
                                        speedData.dY = arrayList.get(i).first;
                                        speedData.timeY = arrayList.get(i).date;
                                    }
                                    // Any rise ends the run. The middle loop's i++ then moves past
                                    // this row before the next run start is checked.
                                    break;
                                }
                            }
                            //速度计算模块

                            if (speedData.timeY != null && speedData.timeX != null) {

                                Calendar calendarY = Calendar.getInstance();
                                calendarY.setTime(speedData.timeY);
                                int minuteY = calendarY.get(Calendar.MINUTE);
                                int secondY = calendarY.get(Calendar.SECOND);
                                Calendar calendarX = Calendar.getInstance();
                                calendarX.setTime(speedData.timeX);
                                int minuteX = calendarX.get(Calendar.MINUTE);
                                int secondX = calendarX.get(Calendar.SECOND);

                                double time = (minuteY - minuteX - 1) * 60 + (60 - secondX) + (secondY);
                                double speed = (speedData.dX - speedData.dY) / time;
                            }

                            // A record needs both times, and they must differ. This drops runs
                            // with no fall, and runs where a rise came straight after the start so
                            // timeY was set to timeX.
                            if (speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)) {
                                // Direction 0 marks the up pass; the station number and the run's
                                // start and end values and times go into the record.
                                VelocityData velocityData = new VelocityData(linename, 0, stationIndex,
                                        speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
                                vArray.add(velocityData);
                            }
                        }
                    }
                }

            }
            //第二條優先
            for (int i = 1; i < arrayList.size() - 1; i++) {

                // The second column is scanned with the same run rules as the first, starting
                // again from index 1, and its records are added to the same vArray.
                if (arrayList.get(i).second != arrayList.get(i - 1).second) {
                    for (; i < arrayList.size() - 1; i++) {
                        // The same 0 / 99999 check as for the first column, applied to the second
                        // column's values.
                        if (!(arrayList.get(i).second == 0 || arrayList.get(i).second == 99999) &&
                                !(arrayList.get(i + 1).second == 0 || arrayList.get(i + 1).second == 99999)) {
                            SpeedData speedData = new SpeedData();

                            speedData.dX = arrayList.get(i).second;
                            speedData.timeX = arrayList.get(i).date;

                            for (; i < arrayList.size() - 1; i++) {
                                if (arrayList.get(i + 1).second == 0) break;

                                if (arrayList.get(i).second > arrayList.get(i + 1).second) {
                                    speedData.dY = arrayList.get(i + 1).second;
                                    speedData.timeY = arrayList.get(i + 1).date;
                                } else if (arrayList.get(i).second < arrayList.get(i + 1).second) {
                                    if (arrayList.get(i).second == speedData.dX) {
                                        speedData.dY = arrayList.get(i).second;
                                        speedData.timeY = arrayList.get(i).date;
                                    }
                                    break;
                                }
                            }


                            //速度计算模块

                            if (speedData.timeY != null && speedData.timeX != null) {


                                Calendar calendarY = Calendar.getInstance();
                                calendarY.setTime(speedData.timeY);
                                int minuteY = calendarY.get(Calendar.MINUTE);
                                int secondY = calendarY.get(Calendar.SECOND);
                                Calendar calendarX = Calendar.getInstance();
                                calendarX.setTime(speedData.timeX);
                                int minuteX = calendarX.get(Calendar.MINUTE);
                                int secondX = calendarX.get(Calendar.SECOND);


                                double time = (minuteY - minuteX - 1) * 60 + (60 - secondX) + (secondY);
                                double speed = (speedData.dX - speedData.dY) / time;
                            }

                            // The same time-difference check as the first column; accepted runs
                            // are added to the station's shared vArray.
                            if (speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)) {
                                VelocityData velocityData = new VelocityData(linename, 0, stationIndex,
                                        speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
                                vArray.add(velocityData);
                            }


                        }
                    }
                }

            }

            //第三條優先
            for (int i = 1; i < arrayList.size() - 1; i++) {


                // The third column gets the same scan, so one station can produce runs from all
                // three columns.
                if (arrayList.get(i).third != arrayList.get(i - 1).third) {
                    for (; i < arrayList.size() - 1; i++) {
                        // Both this row and the next must hold a usable third value before a run
                        // starts here.
                        if (!(arrayList.get(i).third == 0 || arrayList.get(i).third == 99999) &&
                                !(arrayList.get(i + 1).third == 0 || arrayList.get(i + 1).third == 99999)) {
                            SpeedData speedData = new SpeedData();

                            speedData.dX = arrayList.get(i).third;
                            speedData.timeX = arrayList.get(i).date;

                            for (; i < arrayList.size() - 1; i++) {
                                if (arrayList.get(i + 1).third == 0) break;

                                if (arrayList.get(i).third > arrayList.get(i + 1).third) {
                                    speedData.dY = arrayList.get(i + 1).third;
                                    speedData.timeY = arrayList.get(i + 1).date;
                                } else if (arrayList.get(i).third < arrayList.get(i + 1).third) {
                                    if (arrayList.get(i).third == speedData.dX) {
                                        speedData.dY = arrayList.get(i).third;
                                        speedData.timeY = arrayList.get(i).date;
                                    }
                                    break;
                                }
                            }

                            //速度计算模块

                            if (speedData.timeY != null && speedData.timeX != null) {

                                Calendar calendarY = Calendar.getInstance();
                                calendarY.setTime(speedData.timeY);
                                int minuteY = calendarY.get(Calendar.MINUTE);
                                int secondY = calendarY.get(Calendar.SECOND);
                                Calendar calendarX = Calendar.getInstance();
                                calendarX.setTime(speedData.timeX);
                                int minuteX = calendarX.get(Calendar.MINUTE);
                                int secondX = calendarX.get(Calendar.SECOND);

                                double time = (minuteY - minuteX - 1) * 60 + (60 - secondX) + (secondY);
                                double speed = (speedData.dX - speedData.dY) / time;
                            }
                            // Third-column runs pass the same check and join the same vArray
                            // before any cells are written.
                            if (speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)) {
                                VelocityData velocityData = new VelocityData(linename, 0, stationIndex,
                                        speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
                                vArray.add(velocityData);
                            }

                        }
                    }
                }//第三宗條件結束


            }


            // Each run is written to every staY entry whose station name matches this station;
            // names with no match write nothing.
            for (int i = 0; i < vArray.size(); i++) {
                for (int j = 0; j < mapDemo.staY.size(); j++) {
                    if (mapDemo.staY.get(j).stationName.equals(entry.getValue())) {

                        // Up cells start at the station's y plus dY/100 (integer division) and end
                        // at y plus dX/100 minus one. Example: y=10, dX=450, dY=120 gives cells 11
                        // to 13.
                        int start_index = mapDemo.staY.get(j).y + vArray.get(i).dY / 100;
                        int end_index = mapDemo.staY.get(j).y + vArray.get(i).dX / 100 - 1;
                        // When dX and dY share the same hundreds (e.g. 450 and 420) the end falls
                        // one below the start, so the end is raised to cover a single cell.
                        if (end_index == start_index - 1) end_index++;

                        // The bounds are part of the loop condition, so a negative start index
                        // skips the whole run instead of being clipped.
                        for (int k = start_index; k < mapDemo.arrayY_A.length && k >= 0 && k <= end_index; k++) {
                            // A cell is changed only when the run's speed is larger, so across
                            // runs and stations each cell keeps the maximum.
                            if (mapDemo.arrayY_A[k] < vArray.get(i).getSpeed()) {

                                // Rounded half-up to two decimal places through BigDecimal before
                                // storing.
                                mapDemo.arrayY_A[k] = new BigDecimal(vArray.get(i).getSpeed()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                // Caps at 20; a larger speed still passes the check above and
                                // rewrites the cell as 20.
                                if (mapDemo.arrayY_A[k] > 20) mapDemo.arrayY_A[k] = 20;
                            }
                        }

                    }
                }
            }

        }//结束for


        ////////////////////////////////////////////down/////////////////////////////////////////////////////////
        stationmap = lineInfo.map1;
        // The down pass repeats the up pass with map1 stations, ud='1', direction 1 and arrayY_B,
        // and it reuses the same open connection.
        for (Map.Entry<Integer, String> entry : stationmap.entrySet()) {
            int stationIndex = entry.getKey();
            ArrayList<DataStruct> arrayList = new ArrayList<>();
            ArrayList<VelocityData> vArray = new ArrayList<VelocityData>();

            Date datenow = new Date();
            Calendar rightnow = Calendar.getInstance();

            rightnow.setTime(datenow);
            rightnow.add(Calendar.MINUTE, -3);
            Date datenow_3 = rightnow.getTime();

            StringBuilder sb = new StringBuilder();
            sb.append("select time,first,second,third from businfo where time between '");
            sb.append(TransForm.trans(datenow_3));
            sb.append("' and '");
            sb.append(TransForm.trans(datenow));
            sb.append("' and sno='");
            sb.append(stationIndex);
            sb.append("' and xl='");
            sb.append(escapeSql(linename));
            // Only the direction filter differs from the up query; the same three-minute window
            // and escaped line name are used.
            sb.append("' and ud='1';");


            // 执行该语块
            ResultSet rs = mySqlTest.selectSQL(sb.toString());
            // This pass starts with a fresh list and vArray, so results from the up pass do not
            // carry over.
            arrayList = putIntoArray(rs);

            //第一條優先

            for (int i = 1; i < arrayList.size() - 1; i++) {

                // The first-column scan for the down direction; its run rules match the up pass.
                if (arrayList.get(i).first != arrayList.get(i - 1).first) {
                    for (; i < arrayList.size() - 1; i++) {
                        // Rows holding 0 or 99999 in either this row or the next cannot start a
                        // run.
                        if (!(arrayList.get(i).first == 0 || arrayList.get(i).first == 99999) &&
                                !(arrayList.get(i + 1).first == 0 || arrayList.get(i + 1).first == 99999)
                        ) {
                            SpeedData speedData = new SpeedData();

                            speedData.dX = arrayList.get(i).first;
                            speedData.timeX = arrayList.get(i).date;

                            for (; i < arrayList.size() - 1; i++) {
                                if (arrayList.get(i + 1).first == 0) break;

                                if (arrayList.get(i).first > arrayList.get(i + 1).first) {
                                    speedData.dY = arrayList.get(i + 1).first;
                                    speedData.timeY = arrayList.get(i + 1).date;
                                } else if (arrayList.get(i).first < arrayList.get(i + 1).first) {
                                    if (arrayList.get(i).first == speedData.dX) {
                                        speedData.dY = arrayList.get(i).first;
                                        speedData.timeY = arrayList.get(i).date;
                                    }
                                    break;
                                }
                            }
                            //速度计算模块

                            if (speedData.timeY != null && speedData.timeX != null) {

                                Calendar calendarY = Calendar.getInstance();
                                calendarY.setTime(speedData.timeY);
                                int minuteY = calendarY.get(Calendar.MINUTE);
                                int secondY = calendarY.get(Calendar.SECOND);
                                Calendar calendarX = Calendar.getInstance();
                                calendarX.setTime(speedData.timeX);
                                int minuteX = calendarX.get(Calendar.MINUTE);
                                int secondX = calendarX.get(Calendar.SECOND);
                                double time = (minuteY - minuteX - 1) * 60 + (60 - secondX) + (secondY);

                                double speed = (speedData.dX - speedData.dY) / time;
                            }
                            // The same time-difference check as the up pass; only the direction
                            // value recorded changes.
                            if (speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)) {
                                // Direction 1 marks these records as down-direction runs.
                                VelocityData velocityData = new VelocityData(linename, 1, stationIndex,
                                        speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
                                vArray.add(velocityData);
                            }
                        }
                    }
                }

            }
            //第二條優先
            for (int i = 1; i < arrayList.size() - 1; i++) {

                // The second-column scan for the down direction; its records are added to the same
                // vArray.
                if (arrayList.get(i).second != arrayList.get(i - 1).second) {
                    for (; i < arrayList.size() - 1; i++) {
                        if (!(arrayList.get(i).second == 0 || arrayList.get(i).second == 99999) &&
                                !(arrayList.get(i + 1).second == 0 || arrayList.get(i + 1).second == 99999)) {
                            SpeedData speedData = new SpeedData();

                            speedData.dX = arrayList.get(i).second;
                            speedData.timeX = arrayList.get(i).date;

                            for (; i < arrayList.size() - 1; i++) {
                                if (arrayList.get(i + 1).second == 0) break;

                                if (arrayList.get(i).second > arrayList.get(i + 1).second) {
                                    speedData.dY = arrayList.get(i + 1).second;
                                    speedData.timeY = arrayList.get(i + 1).date;
                                } else if (arrayList.get(i).second < arrayList.get(i + 1).second) {
                                    if (arrayList.get(i).second == speedData.dX) {
                                        speedData.dY = arrayList.get(i).second;
                                        speedData.timeY = arrayList.get(i).date;
                                    }
                                    break;
                                }
                            }

                            //速度计算模块
                            if (speedData.timeY != null && speedData.timeX != null) {
                                Calendar calendarY = Calendar.getInstance();
                                calendarY.setTime(speedData.timeY);
                                int minuteY = calendarY.get(Calendar.MINUTE);
                                int secondY = calendarY.get(Calendar.SECOND);
                                Calendar calendarX = Calendar.getInstance();
                                calendarX.setTime(speedData.timeX);
                                int minuteX = calendarX.get(Calendar.MINUTE);
                                int secondX = calendarX.get(Calendar.SECOND);


                                double time = (minuteY - minuteX - 1) * 60 + (60 - secondX) + (secondY);
                                double speed = (speedData.dX - speedData.dY) / time;
                            }
                            // The same check again: a second-column run is kept only if its two
                            // times differ.
                            if (speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)) {
                                VelocityData velocityData = new VelocityData(linename, 1, stationIndex,
                                        speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
                                vArray.add(velocityData);
                            }
                        }
                    }
                }

            }

            //第三條優先
            for (int i = 1; i < arrayList.size() - 1; i++) {

                // The third-column scan for the down direction.
                if (arrayList.get(i).third != arrayList.get(i - 1).third) {
                    for (; i < arrayList.size() - 1; i++) {
                        if (!(arrayList.get(i).third == 0 || arrayList.get(i).third == 99999) &&
                                !(arrayList.get(i + 1).third == 0 || arrayList.get(i + 1).third == 99999)) {
                            SpeedData speedData = new SpeedData();

                            speedData.dX = arrayList.get(i).third;
                            speedData.timeX = arrayList.get(i).date;

                            for (; i < arrayList.size() - 1; i++) {
                                if (arrayList.get(i + 1).third == 0) break;

                                if (arrayList.get(i).third > arrayList.get(i + 1).third) {
                                    speedData.dY = arrayList.get(i + 1).third;
                                    speedData.timeY = arrayList.get(i + 1).date;
                                } else if (arrayList.get(i).third < arrayList.get(i + 1).third) {
                                    if (arrayList.get(i).third == speedData.dX) {
                                        speedData.dY = arrayList.get(i).third;
                                        speedData.timeY = arrayList.get(i).date;
                                    }
                                    break;
                                }
                            }

                            //速度计算模块

                            if (speedData.timeY != null && speedData.timeX != null) {
                                Calendar calendarY = Calendar.getInstance();
                                calendarY.setTime(speedData.timeY);
                                int minuteY = calendarY.get(Calendar.MINUTE);
                                int secondY = calendarY.get(Calendar.SECOND);
                                Calendar calendarX = Calendar.getInstance();
                                calendarX.setTime(speedData.timeX);
                                int minuteX = calendarX.get(Calendar.MINUTE);
                                int secondX = calendarX.get(Calendar.SECOND);

                                double time = (minuteY - minuteX - 1) * 60 + (60 - secondX) + (secondY);
                                double speed = (speedData.dX - speedData.dY) / time;

                            }
                            // Third-column down runs use the same check before their records are
                            // added.
                            if (speedData.timeX != null && speedData.timeY != null && !speedData.timeX.equals(speedData.timeY)) {
                                VelocityData velocityData = new VelocityData(linename, 1, stationIndex,
                                        speedData.dX, speedData.timeX, speedData.dY, speedData.timeY);
                                vArray.add(velocityData);
                            }
                        }
                    }
                }//第三宗條件結束

            }//找數據系統結束

            // The down pass indexes cells from the station's x coordinate and writes to arrayY_B.
            for (int i = 0; i < vArray.size(); i++) {
                for (int j = 0; j < mapDemo.staY.size(); j++) {
                    if (mapDemo.staY.get(j).stationName.equals(entry.getValue())) {

                        // Down cells run backwards from x: start is x - dX/100 + 1 and end is x -
                        // dY/100. Example: x=50, dX=450, dY=120 gives cells 47 to 49.
                        int start_index = mapDemo.staY.get(j).x - vArray.get(i).dX / 100 + 1;
                        int end_index = mapDemo.staY.get(j).x - vArray.get(i).dY / 100;
                        // Equal hundreds (e.g. dX=450, dY=420 gives start 47, end 46) still yield
                        // the single cell 47.
                        if (end_index == start_index - 1) end_index++;

                        // Indices outside arrayY_B, or a negative start, end the loop at once, as
                        // in the up pass.
                        for (int k = start_index; k < mapDemo.arrayY_B.length && k >= 0 && k <= end_index; k++) {
                            if (mapDemo.arrayY_B[k] < vArray.get(i).getSpeed()) {
                                // Only larger speeds replace a cell, rounded to two places and
                                // then capped at 20 below.
                                mapDemo.arrayY_B[k] = new BigDecimal(vArray.get(i).getSpeed()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                if (mapDemo.arrayY_B[k] > 20) mapDemo.arrayY_B[k] = 20;
                            }
                        }

                    }
                }
            }

        }//結束for

        // The connection is released only after both direction passes finish.
        mySqlTest.deconnSQL();
        // Returns the same MapDemo that was passed in, after both of its arrays were updated in
        // place.
        return mapDemo;
    }


    /**
     * Reads every remaining row of rs into a new list. Rows read before an exception are kept and
     * returned, not thrown away.
     */
    public ArrayList<DataStruct> putIntoArray(ResultSet rs) {
        ArrayList<DataStruct> arrayList = new ArrayList<>();

        try {
            while (rs.next()) {
                DataStruct dataStruct = new DataStruct();
                // JDBC getInt returns 0 for SQL NULL, so null column values look the same as 0 and
                // cannot start runs.
                dataStruct.date = rs.getTimestamp("time");
                dataStruct.first = rs.getInt("first");
                dataStruct.second = rs.getInt("second");
                dataStruct.third = rs.getInt("third");
                arrayList.add(dataStruct);
            }
        } catch (SQLException e) {
            // Database errors are printed and the partial list is returned, so a failed query
            // looks like a station with fewer or no rows.
            System.out.println("显示时数据库出错。");
            e.printStackTrace();
        } catch (Exception e) {
            System.out.println("显示出错。");
            e.printStackTrace();
        }

        // Never null; an empty list makes every column scan in getData skip its loop.
        return arrayList;
    }

    // Escapes backslashes and single quotes so a value can sit inside a quoted SQL literal; null stays null.
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; doing it after the quote step would also double the
        // backslashes just added before quotes.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }


}
