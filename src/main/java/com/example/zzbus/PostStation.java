/*
 * Holds one bus line and stop query, builds its request URL from the URL-encoded names, and splits
 * a returned HTML page into lines on <br>; the public methods only forward to the private helpers.
 */
package com.example.zzbus;

import java.net.URLEncoder;

public class PostStation {
	
	public String Url = "http://wap.zhengzhoubus.com/gps.asp?xl=";// url的header；

	public String RunTime;
	public int Direction = 1;
	public String LineName = "68路";
	public String EndStation = "高新区公交站";

	public int StationIndex = 4;
	public String StationName = "郑州大学";

	private String[] getResultFromHtml(String html) {
		// Adds 9 to skip the start marker itself. If the end marker is missing, nothing is cut and
		// the whole page is split.
		int start = html.indexOf("候车信息：<br>") + 9;
		int end = html.indexOf("<br><br>当前查询");
		if (end > 0) {
			html = html.substring(start, end);
		}

		return html.split("<br>");
	}

	private String getUrlResult() {
		StringBuilder sb = new StringBuilder();
		sb.append(Url);
		try {
			// Names are encoded as UTF-8, while Direction and StationIndex are appended as plain
			// numbers.
			sb.append(URLEncoder.encode(LineName, "UTF-8"));
			sb.append("&ud=" );
			sb.append(Direction);
			sb.append("&fx=");
			sb.append(URLEncoder.encode(EndStation, "UTF-8"));
			sb.append("&sno=");
			sb.append(StationIndex);
			sb.append("&hczd=");
			sb.append(URLEncoder.encode(StationName, "UTF-8"));
			sb.append("&ref=4");

			return sb.toString();

		} catch (Exception e) {
			while (true) {
				e.printStackTrace();
			}
		}

	}
	public String getUrlResult_public(){
		return getUrlResult();
	}
	public String[] getResultFromHtml_public(String html){
		return getResultFromHtml(html);
	}
}
