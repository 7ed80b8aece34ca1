/*
 * Formats a Date as "yyyy-MM-dd HH:mm:ss" text, building a new formatter on every call.
 */
package com.gao.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransForm {
	public static String trans(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
