/*
 * Converts between the app's date strings and Date values; addDateMinut parses with getStartDate,
 * shifts by whole minutes and formats back with StringUtil.getTimeByHour.
 */
package com.altetro.bee.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DataUtils {

    /**
     * 注册页日期(yyyy-MM-dd，与 StringUtil.getTime 一致)转为毫秒，无法解析时为 0
     */
    public static long getRegisterDate(String date) {
        // A new formatter per call means no SimpleDateFormat instance is shared across threads;
        // parsing uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 开始时间(yyyy-MM-dd HH:mm，与 StringUtil.getTimeByHour 一致)转为 Date，无法解析时为 null
     */
    public static Date getStartDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在 yyyy-MM-dd HH:mm 格式的时间上加上 hours 小时(可带小数，按分钟计)，返回同格式的结束时间
     */
    public static String addDateMinut(String date, double hours) {
        Date start = getStartDate(date);
        if (start == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // Hours become rounded minutes, e.g. 1.5 gives 90 and 0.01 gives 1 (0.6 rounded); Calendar
        // carries the shift across midnight, so 23:30 plus 1.5 hours ends at 01:00 the next day.
        calendar.add(Calendar.MINUTE, (int) Math.round(hours * 60));
        return StringUtil.getTimeByHour(calendar.getTime());
    }
}
