/*
 * Pulls a distance number out of free text and checks text for a fixed phrase. parseDistance tries
 * a decimal pattern first, falls back to an integer pattern, and scales small results by 1000.
 */
package com.example.parseNum;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseNum {
	 public int parseDistance(String text) {
	        String float_parseRule = "[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$";   //浮点数正则表达式段---小数点后有数，若无数 则为整数
	        String int_parseRule = "[1-9]\\d*|0$";                             //整数正则表达式   后有 $ 符号
	        String result = "";
	        Pattern pattern = Pattern.compile(float_parseRule);               //匹配浮点数正则表达式
	        Matcher matcher = pattern.matcher(text);
	        // Each match overwrites result, so the last number in the text wins.
	        while (matcher.find()) {
	            result = matcher.group(0);
	        }
	        // The integer pattern runs only when the decimal pattern found nothing.
	        if(result == "") {
	            Pattern p = Pattern.compile(int_parseRule);
	            Matcher m = p.matcher(text);
	            while (m.find()) {
	                result = m.group(0);
	            }
	        }
	        double number;
	        if(result != ""){
	            number = Double.valueOf(result);
	        }
	        else{
	            number = 0;
	        }
	        
	        // Values under 100 are multiplied by 1000 before the cast truncates: "1.5" gives 1500,
	        // "350" stays 350, and text with no number gives 0.
	        if(number < 100){
	            number *= 1000;
	        }
	      
	        return (int) number;
	    }


	 public boolean checkIf1zhan(String text) {
		    String parseRule = "距本站1站";
		    Pattern pattern = Pattern.compile(parseRule);
		    Matcher matcher = pattern.matcher(text);
		    if(matcher.find()) {
		    	return true;
		    }
		    return false;
		 
	 }


	
}
