/*
 * Calendar helpers: a leap-year test, lists of consecutive day labels or day records starting from
 * today, and a converter from a caller's pattern to a fixed month-day-time text. The list builders
 * step one Calendar forward a day at a time, so month and year boundaries roll over naturally.
 */
package com.soldevio.recyclerwheelpicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    /**
     * 判断闰年
     *
     * @param year
     * @return true表示闰年，false表示平年
     */
    public static boolean isLeap(int year) {
        // Century years must be divisible by 400 and other years by 4; for example, 1900 gives
        // false, 2000 gives true and 1996 gives true.
        return (year % 100 == 0) && year % 400 == 0 || (year % 100 != 0) && year % 4 == 0;
    }

    /** 获取当前日期的 n 天表示，格式 pattern */
    public static List getFutureDates(String pattern, int days) {
        // Returns a raw List of Strings; a days value of 0 or less yields an empty list. Labels
        // start with today, not tomorrow.
        List list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < days; i++) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            list.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    /** 获取当前日期的 n 天表示，格式 pattern */
    public static List<DateBean> getFutureDateBeans(String pattern, int days) {
        List<DateBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < days; i++) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            DateBean bean = new DateBean();
            bean.dateString = format.format(calendar.getTime());
            bean.year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so 1 is added to give 1 to 12.
            bean.month = calendar.get(Calendar.MONTH) + 1;
            bean.day = calendar.get(Calendar.DATE);
            list.add(bean);
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    public static List<DateBean> getFutureDateBeans() {
        List<DateBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Always returns 25 consecutive days from today, each labelled only by its index, "0" to
        // "24".
        for (int i = 0; i < 25; i++) {
            DateBean bean = new DateBean();
            bean.dateString = "" + i;
            bean.year = calendar.get(Calendar.YEAR);
            bean.month = calendar.get(Calendar.MONTH) + 1;
            bean.day = calendar.get(Calendar.DATE);
            list.add(bean);
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    public static String StringToDate(String pattern,String time) throws ParseException{
        SimpleDateFormat sdf =new SimpleDateFormat(pattern);
        Date date = sdf.parse(time);
        // Parses the time with the caller's pattern in the default locale and time zone, then
        // formats it with the fixed pattern. An unparsable time throws ParseException.
        return new SimpleDateFormat("MM月dd HH时mm分").format(date);
    }

    /**
     * Plain holder for one day: its label, its year, its 1-based month and its day of the month.
     */
    public static  class DateBean {
        public String dateString;
        public int year;
        public int month;
        public int day;
    }
}
