package com.dralelia.common.util.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting helpers.
 */
public class DateHelper {

	/**
	 * Formats a date as local ISO 8601 date and time, e.g. "2026-12-15T15:23:07.120".
	 * @param date the date to format
	 * @return the formatted text
	 */
	public static String toDateTimeISOString(Date date) {
		// SimpleDateFormat is not thread safe, so each call gets its own.
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(date);
	}
}
