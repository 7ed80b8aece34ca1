/*
 * Resolves a route name to a LineInfo object filled with two numbered stop tables, all taken from
 * constants written into the code. getLine is the only entry point. It walks an if-else chain of
 * exact string comparisons, and the matching branch constructs a LineInfo, builds an up-direction
 * map passed to setMap0 and a down-direction map passed to setMap1, then returns it. Both fields
 * are scratch state shared across calls and are overwritten each time getLine runs. An unmatched
 * or null name yields null.
 */
package com.example.stationMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no configuration of its own. Every call to getLine rebuilds its result from scratch, so
 * two calls with the same name return two separate LineInfo objects with separate maps.
 */
public class MapUd{

    /**
     * Working map reused for each direction inside getLine. After a matched call it still refers
     * to the last route's down-direction map. An unmatched call leaves it untouched, so it keeps
     * whatever an earlier call left.
     */
    private Map<Integer,String> map;
    /**
     * Result of the most recent getLine call. It is kept as a field rather than a local, so every
     * call overwrites it.
     */
    private LineInfo lineInfo;

    /**
     * Matching calls String.equals on each literal, so a null linename never throws and simply
     * falls through every branch. Any difference in spelling, spacing or the trailing character
     * makes the name unmatched, and the method then returns null.
     */
    public LineInfo getLine(String linename){
        // Clearing first is what makes an unmatched name return null instead of the LineInfo left
        // by the previous call. Without it, asking for an unknown route after a known one would
        // hand back the old route.
        lineInfo = null;
        // Branches are tested top to bottom, and at most one runs because each is an else-if on a
        // distinct literal. A new route needs its own else-if placed before the final return.
        if ("B12路".equals(linename)){
            // Every branch passes the route name first and then two stop names, in the same order,
            // to the three-argument constructor.
            lineInfo = new LineInfo("B12路","火车站 (北出站口)","科学大道西四环");
            //up方向
            map = new HashMap<>();
            // Keys within one direction are consecutive integers, here 26 through 30. HashMap
            // keeps no insertion order, so a caller that needs the stops in sequence has to sort
            // or step through these keys rather than iterate the map.
            map.put(26,"绿城广场");
            map.put(27,"郑州大学");
            map.put(28,"中原路大学路西");
            map.put(29,"中原路京广路站");
            map.put(30,"火车站 (北出站口)");
            // The map is passed by reference here, so the following code must allocate a new
            // HashMap before the down entries go in. Putting them into this same object would add
            // them to the object already passed to setMap0.
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            // Down keys use their own numbers, 2 through 7 here, independent of the up keys. The
            // two directions need not hold the same count of stops: six here against five up.
            map.put(2,"中原路京广路站");
            map.put(3,"中原路大学路西");
            map.put(4,"郑州大学");
            map.put(5,"绿城广场");
            map.put(6,"市委");
            map.put(7,"中原路工人路站");
            // setMap1 always receives the down-direction map, and each branch makes exactly one
            // call to each setter.
            lineInfo.setMap1(map);
        }
        else if ("102路".equals(linename)){
            lineInfo = new LineInfo("102路","火车站 (北出站口)","伏牛路电器厂");
            //up方向
            map = new HashMap<>();
            map.put(10,"绿城广场");
            map.put(11,"郑州大学");
            map.put(12,"中原路大学路西");
            map.put(13,"中原路京广路站");
            map.put(14,"福寿街");
            map.put(15,"火车站 (北出站口)");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(3,"中原路京广路站");
            map.put(4,"中原路大学路西");
            map.put(5,"郑州大学");
            map.put(6,"绿城广场");
            map.put(7,"市委");
            map.put(8,"中原路工人路站");
            lineInfo.setMap1(map);
        }

        else if ("58路".equals(linename)){
            // This route shows that key ranges may overlap across directions: up runs 10 to 14 and
            // down runs 14 to 16. This is harmless because each range lives in its own map.
            lineInfo = new LineInfo("58路","电车公司","世纪联华汝河店");
            //up方向
            map = new HashMap<>();
            map.put(10,"绿城广场");
            map.put(11,"郑州大学");
            map.put(12,"中原路大学路西");
            map.put(13,"中原路京广路站");
            map.put(14,"二七广场人民路");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(14,"中原路京广路站");
            map.put(15,"中原路大学路西");
            map.put(16,"郑州大学");
            lineInfo.setMap1(map);
        }
        else if ("12路".equals(linename)){
            lineInfo = new LineInfo("12路","火车站 (北出站口)","中原西路乔楼");
            //up方向
            map = new HashMap<>();
            map.put(25,"绿城广场");
            map.put(26,"郑州大学");
            map.put(27,"中原路大学路西");
            map.put(28,"中原路京广路站");
            map.put(29,"火车站 (北出站口)");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(2,"中原路京广路站");
            map.put(3,"中原路大学路站");
            map.put(4,"郑州大学");
            map.put(5,"绿城广场");
            map.put(6,"市委");
            map.put(7,"中原路工人路站");
            lineInfo.setMap1(map);
        }
        else if ("60路".equals(linename)){
            lineInfo = new LineInfo("60路","郑州东站","赵坡新村");
            //up方向
            map = new HashMap<>();
            map.put(11,"绿城广场");
            map.put(12,"郑州大学");
            map.put(13,"中原路大学路西");
            map.put(14,"中原路京广路站");
            map.put(15,"二七广场正兴街");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(23,"中原路京广路站");
            map.put(24,"中原路大学路西");
            map.put(25,"郑州大学");
            map.put(26,"绿城广场");
            map.put(27,"市委");
            map.put(28,"中原路工人路站");
            lineInfo.setMap1(map);
        }
        else if ("66路".equals(linename)){
            lineInfo = new LineInfo("66路","火车站西广场","后仓村");
            //up方向
            map = new HashMap<>();
            map.put(14,"绿城广场");
            map.put(15,"中原路兴华街");
            map.put(16,"中原路大学路西站");
            map.put(17,"京广路中原路站");
            map.put(18,"火车站西广场");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(2,"中原路京广路站");
            map.put(3,"中原路大学路西站");
            map.put(4,"中原路兴华街");
            map.put(5,"绿城广场");
            map.put(6,"市委");
            map.put(7,"中原路工人路站");
            lineInfo.setMap1(map);
        }
        else if ("99路".equals(linename)){
            lineInfo = new LineInfo("99路","火车站西广场","元通纺织城");
            //up方向
            map = new HashMap<>();
            map.put(21,"绿城广场");
            map.put(22,"中原路兴华街");
            map.put(23,"中原路大学路西站");
            map.put(24,"京广路中原路站");
            map.put(25,"火车站西广场");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(2,"中原路京广路站");
            map.put(3,"中原路大学路西站");
            map.put(4,"中原路兴华街");
            map.put(5,"绿城广场");
            lineInfo.setMap1(map);
        }
        else if ("909路".equals(linename)){
            // For this route the up map lists the stop named last in the down map first and ends
            // with the one named first there. Each direction holds four keys, 20 to 23 up and 12
            // to 15 down.
            lineInfo = new LineInfo("909路","航海路闫垌村口","杓袁");
            //up方向
            map = new HashMap<>();
            map.put(20,"中原路京广路站");
            map.put(21,"中原路大学路西");
            map.put(22,"中原路兴华街");
            map.put(23,"绿城广场");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(12,"绿城广场");
            map.put(13,"中原路兴华街");
            map.put(14,"中原路大学路西");
            map.put(15,"中原路京广路站");
            lineInfo.setMap1(map);
        }
        else if ("900路".equals(linename)){
            lineInfo = new LineInfo("900路","经三路广电南路","世纪联华汝河店");
            //up方向
            map = new HashMap<>();
            map.put(8,"中原路兴华街");
            map.put(9,"中原路大学路西");
            map.put(10,"中原路京广路站");
            map.put(11,"二七广场正兴街");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(19,"中原路京广路站");
            map.put(20,"中原路大学路西");
            map.put(21,"中原路兴华街");
            lineInfo.setMap1(map);
        }
        else if ("138路".equals(linename)){
            lineInfo = new LineInfo("138路","火车站 (北出站口)","郑密路张仙");
            //up方向
            map = new HashMap<>();
            map.put(18,"中原路兴华街");
            map.put(19,"中原路大学路西");
            map.put(20,"中原路京广路站");
            map.put(21,"福寿街");
            map.put(22,"火车站 (北出站口)");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(3,"中原路京广路站");
            map.put(4,"中原路大学路西");
            map.put(5,"中原路兴华街");
            lineInfo.setMap1(map);
        }
        else if ("4路".equals(linename)) {
            lineInfo = new LineInfo("4路", "火车站", "郑密路公交站");
            //up方向
            map = new HashMap<>();
            map.put(13, "大学路桃源路");
            map.put(14, "大学路中原路");
            map.put(15, "中原路大学路");
            map.put(16, "中原路京广路");
            map.put(17, "福寿街");
            map.put(18, "火车站");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(2, "中原路京广路站");
            map.put(3, "中原路大学路");
            map.put(4, "大学路中原路");
            map.put(5, "大学路桃源路");
            map.put(6, "大学路路寨");
            map.put(7, "大学路淮河路");
            lineInfo.setMap1(map);
        }
        else if ("63路".equals(linename)){
            lineInfo = new LineInfo("63路","沙门村站","帝湖花园站");
            //up方向
            map = new HashMap<>();
            map.put(13,"大学路桃源路站");
            map.put(14,"大学路中原路站");
            map.put(15,"医学院");
            map.put(16,"金水路沙口路");
            map.put(17,"金水路大石桥");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(25,"医学院");
            map.put(26,"大学路中原路站");
            map.put(27,"大学路桃源路站");
            lineInfo.setMap1(map);
        }
        else if ("903路".equals(linename)){
            lineInfo = new LineInfo("903路","国基路沙门村","兴华街公交站");
            //up方向
            map = new HashMap<>();
            map.put(9,"大学路桃源路");
            map.put(10,"大学路中原路站");
            map.put(11,"中原路大学路西站");
            map.put(12,"中原路京广路站");
            map.put(13,"二七广场正兴街");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(19,"中原路京广路站");
            map.put(20,"中原路大学路西站");
            map.put(21,"大学路中原路站");
            map.put(22,"大学路桃源路站");
            lineInfo.setMap1(map);
        }
        else if ("111路".equals(linename)){
            lineInfo = new LineInfo("111路", "医学院", "柴郭村公交枢纽站");
            //up方向
            map = new HashMap<>();
            map.put(25,"大学路桃源路");
            map.put(26,"大学路中原路");
            map.put(27,"大学路中原路北");
            map.put(28,"医学院");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            // This down map starts at key 1, the lowest key used anywhere in the chain, shared
            // only with the next route's down map.
            map.put(1,"医学院");
            map.put(2,"大学路中原路");
            map.put(3,"大学路桃源路");
            map.put(4,"大学路路寨");
            map.put(5,"大学路淮河路");
            lineInfo.setMap1(map);
        }
        else if ("277路".equals(linename)){
            lineInfo = new LineInfo("277路","医学院 ","连云路端午路 ");
            //up方向
            map = new HashMap<>();
            map.put(16,"大学路桃源路");
            map.put(17,"大学路中原路");
            map.put(18,"大学路中原路北");
            map.put(19,"医学院");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(1,"医学院");
            map.put(2,"大学路中原路");
            map.put(3,"大学路桃源路");
            lineInfo.setMap1(map);
        }
        else if ("82路".equals(linename)){
            lineInfo = new LineInfo("82路","经二路东韩寨站", "黄岗寺");
            //up方向
            map = new HashMap<>();
            map.put(13,"大学路桃源路");
            map.put(14,"中原路大学路西站");
            map.put(15,"中原路京广路站");
            map.put(16,"二七广场人民路");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(9,"中原路京广路站");
            map.put(10,"中原路大学路西站");
            map.put(11,"大学路中原路站");
            map.put(12,"大学路桃源路站");
            lineInfo.setMap1(map);
        }
        else if ("906路".equals(linename)){
            lineInfo = new LineInfo("906路","国基路公交站","佛岗村公交站");
            //up方向
            map = new HashMap<>();
            map.put(12,"大学路桃源路站");
            map.put(13,"中原路大学路站");
            map.put(14,"中原路京广路站");
            map.put(15,"二七广场正兴街");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(23,"中原路京广路站");
            map.put(24,"中原路大学路站");
            map.put(25,"大学路桃源路站");
            map.put(26,"大学路路寨");
            map.put(27,"大学路淮河路站");
            lineInfo.setMap1(map);
        }
        else if ("9路".equals(linename)){
            lineInfo = new LineInfo("9路", "陇海路西环路口站", "花园路刘庄");
            //up方向
            map = new HashMap<>();
            map.put(19,"中原路京广路站");
            map.put(20,"大学路中原路北");
            map.put(21,"医学院");
            map.put(22,"高炮学院");
            map.put(23,"碧沙岗公园北门");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(18,"医学院");
            map.put(19,"中原路大学路站");
            map.put(20,"中原路京广路站");
            lineInfo.setMap1(map);
        }
        else if ("108路".equals(linename)){
            lineInfo = new LineInfo("108路", "火车站 (北出站口)", "建设路国棉六厂");
            //up方向
            map = new HashMap<>();
            map.put(8,"医学院");
            map.put(9,"中原路大学路站");
            map.put(10,"中原路京广路站");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(3,"中原路京广路站");
            map.put(4,"大学路中原路北");
            map.put(5,"医学院");
            lineInfo.setMap1(map);
        }
        else if ("109路".equals(linename)){
            lineInfo = new LineInfo("109路","建设路国棉六厂", "中州大道农业路站");
            //up方向
            map = new HashMap<>();
            map.put(14,"中原路京广路站");
            map.put(15,"大学路中原路北");
            map.put(16,"医学院");
            lineInfo.setMap0(map);
            //down方向
            map = new HashMap<>();
            map.put(8,"医学院");
            map.put(9,"中原路大学路站");
            map.put(10,"中原路京广路站");
            lineInfo.setMap1(map);
        }
        // Every path reaches this return. It gives back the LineInfo built by the matched branch,
        // or null when no literal equals linename, so callers must check for null before using the
        // result.
        return lineInfo;

    }
}
