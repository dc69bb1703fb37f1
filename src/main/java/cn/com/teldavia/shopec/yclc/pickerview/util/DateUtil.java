package cn.com.teldavia.shopec.yclc.pickerview.util;

import java.util.Calendar;

public class DateUtil {

    /**
     * Calendar days from the day of base to the day of time (0 = same day, 1 = the next day).
     */
    public static int getDayOffset(long time, long base) {
        return (int) Math.round((startOfDay(time) - startOfDay(base)) / 86400000d);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
