/*
 * Turns millisecond timestamps into display text, either relative to the current time or as a
 * fixed day, abbreviated month, four-digit year and 24-hour time string.
 */
package com.gallador.progresiopandeglang.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomDateUtils {
	public static String getRelativeDate(long relativeDate) {
		String formattedRelativeDate = "";
		// Measured against the current clock, with one second as the smallest unit reported.
		CharSequence dateCs = DateUtils.getRelativeTimeSpanString(relativeDate,
				new java.util.Date().getTime(), DateUtils.SECOND_IN_MILLIS);
		formattedRelativeDate = (String) dateCs;

		return formattedRelativeDate;
	}

	/**
	 * get exact date
	 * @param exactDate time in milliseconds
	 * @return format date string, or "-" on failure
	 */
	public static String getExactDate(long exactDate){
		String formattedDateString = "";

		try {
			// Uses the device's default locale and time zone, so month names follow the device
			// language.
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
			formattedDateString = sdf.format(new Date(exactDate));

		} catch (Exception e) {
			formattedDateString = "-";
		}

		return formattedDateString;
	}
}
