/*
 * Formats and parses times as yyyy-MM-dd HH:mm:ss text, and works out minute differences and
 * weekday names.
 */
package cn.cyrenia.mcd.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，时间格式yyyy-MM-dd HH:mm:ss
 */
public class DateUtil {

	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

	public static String getCurDateStr() {
		// Creates a new formatter on each call, so no SimpleDateFormat instance is shared between
		// threads.
		return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date());
	}

	/** 现在距time的分钟数，time无法解析时为0 */
	public static int getTimeDiffent2Min(String time) {
		try {
			Date date = new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
			// Integer division truncates: a time 150 seconds ago gives 2, and a time in the future
			// gives a negative value.
			return (int) ((System.currentTimeMillis() - date.getTime()) / 60000);
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** 星期几，date为null时为空串 */
	public static String getWeekOfDate(Date date) {
		if (date == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS
		// from Sunday.
		return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}
}
