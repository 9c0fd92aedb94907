/*
 * Stateless helpers for prices, dates, phone and ID-number checks and input fields. Each date
 * method builds its own SimpleDateFormat per call, and isRealIDCard relies on the private
 * isValidDate to reject impossible or future birth dates.
 */
package com.altetro.bee.utils;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串、时间与号码校验工具
 */
public class StringUtil {

    /**
     * ID 号码前 17 位的加权因子
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 加权和除以 11 的余数对应的校验码
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 价格转为十进制文本，不经 float：整数带一位小数（"12" 为 "12.0"），不用科学计数法
     */
    public static String toPriceText(String price) {
        // BigDecimal keeps the exact decimal text; stripping zeros then forcing scale 1 turns
        // "12.50" into "12.5" and "1.2E+3" into "1200.0". Unparsable text throws
        // NumberFormatException, and a null price throws NullPointerException.
        BigDecimal value = new BigDecimal(price.trim()).stripTrailingZeros();
        if (value.scale() < 1) {
            value = value.setScale(1);
        }
        return value.toPlainString();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 11 位大陆手机号：1 开头，第二位 3-9
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 身份证号：15 位一代证(全数字，出生日期 yyMMdd 有效)，
     * 或 18 位二代证(前 17 位数字，出生日期 yyyyMMdd 有效，末位为按 GB 11643 计算的校验码，X 不区分大小写)
     */
    public static boolean isRealIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.length() == 15) {
            // The 15-digit form carries a two-digit year, so "19" is prefixed to the yyMMdd at
            // positions 6-11 to make a full yyyyMMdd.
            return idCard.matches("^\\d{15}$") && isValidDate("19" + idCard.substring(6, 12));
        }
        if (idCard.length() != 18 || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        if (!isValidDate(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        // The weighted sum of the first 17 digits, taken mod 11, gives 0-10 as an index into
        // ID_CHECK_CODES: remainder 0 requires '1' and remainder 2 requires 'X'.
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Upper-casing lets a lowercase x match the 'X' check code.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd 是否为不晚于今天的真实日期
     */
    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible values such as a 30th of February instead of
        // rolling them over into the next month.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Any date after the current moment fails, so a future birth date is rejected.
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 日期选择结果，格式 yyyy-MM-dd
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    /**
     * 精确到分钟的时间，格式 yyyy-MM-dd HH:mm
     */
    public static String getTimeByHour(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.format(date);
    }

    /**
     * 服务端时间(yyyy-MM-dd HH:mm:ss)只显示到分钟(yyyy-MM-dd HH:mm)；无法解析时原样返回
     */
    public static String getTimeByHour(String time) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // Parsing with the minute pattern reads only up to the minutes and ignores the
            // trailing ":ss", so re-formatting drops the seconds.
            return format.format(format.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 服务端时间(yyyy-MM-dd HH:mm:ss)转为 Calendar，供倒计时相减；无法解析时为当前时间
     */
    public static Calendar parseServerTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // On a ParseException the calendar keeps the current time from Calendar.getInstance(),
            // so a countdown measured from it comes out near zero.
            calendar.setTime(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 页面是否已关闭或正在关闭
     */
    public static boolean activityIsDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 禁止输入框输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // Only a source that is exactly one space is replaced with ""; pasted text containing
            // spaces still passes, and returning null keeps all other input as typed.
            if (" ".equals(source.toString())) {
                return "";
            }
            return null;
        };
        // setFilters replaces the whole filter array, so any filter set earlier on this EditText,
        // such as a length limit, is dropped.
        editText.setFilters(new InputFilter[]{filter});
    }
}
