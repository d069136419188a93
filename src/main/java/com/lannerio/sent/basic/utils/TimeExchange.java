/*
 * Static helpers that convert between "yyyy-MM-dd HH:mm:ss" strings, Date objects and whole-second
 * Unix timestamps held in an Integer, and that format a count of seconds as a number, a 天时分秒
 * string or a colon-separated clock. The converters catch failures, print the stack trace and
 * return a fallback value (current time, empty string or 0) instead of throwing. The three
 * second-count formatters share one breakdown into days, hours, minutes and seconds by integer
 * division and then pick the largest non-zero unit as the starting point.
 */
package com.lannerio.sent.basic.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeExchange {

    /**
     * String转Date
     */
    public static Date StringToDate(String time) throws ParseException {
        // If parsing fails, including for null input, this initial current time is returned, so
        // the declared ParseException is never thrown and callers cannot tell bad input from
        // "now".
        Date date = new Date();
        // SimpleDateFormat is not thread-safe, so making one per call lets these static methods
        // run on several threads at once.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = dateFormat.parse(time);
            System.out.println(date.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Date转String
     */
    public static String DateToString(Date time) {
        String dateStr = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            dateStr = dateFormat.format(time);
            System.out.println(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * String转10位时间戳
     */
    public static Integer StringToTimestamp(String time) {
        int times = 0;
        try {
            // Timestamp.valueOf throws IllegalArgumentException for text not in "yyyy-[m]m-[d]d
            // hh:mm:ss[.f]" form; division truncates the milliseconds, and the int cast holds up
            // to Integer.MAX_VALUE seconds before wrapping.
            times = (int) (Timestamp.valueOf(time).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A time that really is the epoch in the local zone also gives 0 and prints this message.
        if (times == 0) {
            System.out.println("String转10位时间戳失败");
        }
        return times;
    }

    /**
     * 10位时间戳转String
     */
    public static String timestampToString(Integer time) {
        // Casting to long before multiplying keeps seconds times 1000 from overflowing int, e.g.
        // 1700000000 * 1000 is far past the int range; a null Integer throws on unboxing before
        // the try.
        long temp = (long) time * 1000;
        Timestamp ts = new Timestamp(temp);
        String tsStr = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            tsStr = dateFormat.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;
    }

    /**
     * 10位时间戳转Date
     */
    public static Date TimestampToDate(Integer time) {
        long temp = (long) time * 1000;
        // Timestamp is a Date subclass, so it is returned directly.
        return new Timestamp(temp);
    }

    /**
     * 将Date转10位时间戳
     */
    public static Integer DateToTimestamp(Date time) {
        Timestamp ts = new Timestamp(time.getTime());
        // Integer division truncates toward zero, so sub-second parts are dropped.
        return (int) (ts.getTime() / 1000);
    }


    /**
     * 将秒数拆成天、时、分、秒后重新合计为秒数
     */
    public static int TimestampToNeedString(int mi) {
        // Every branch adds the parts back together, so the result equals the input for
        // non-negative values: 3725 gives 0 days, 1 hour, 2 minutes, 5 seconds, then 3600 + 120 +
        // 5 = 3725.
        int dd = 24 * 60 * 60;
        int hh = 60 * 60;
        int mm = 60;
        int day = mi / dd;
        int hour = (mi - day * dd) / hh;
        int minute = (mi - day * dd - hour * hh) / mm;
        int second = (mi - day * dd - hour * hh - minute * mm);
        int totilTime;
        if (day <= 0 && hour <= 0 && minute <= 0) {
            totilTime = second;
        } else if (day <= 0 && hour <= 0) {
            totilTime = minute * 60 + second;
        } else if (day <= 0) {
            totilTime = hour * 60 * 60 + minute * 60 + second;
        } else {
            totilTime = day * 60 * 60 * 24 + hour * 60 * 60 + minute * 60 + second;
        }
        return totilTime;

    }

    /**
     * 秒转换成分，不足一分钟时返回秒数
     */
    public static String SeChageMi(int mi) {
        int mm = 60;
        // Only whole minutes are returned once there is at least one, the remainder being dropped:
        // 125 gives "2", while 45 gives "45", so the unit of the result depends on the input.
        int minute = mi / mm;
        int second = (mi - minute * mm);
        StringBuilder totilTime = new StringBuilder();
        if (minute <= 0) {
            totilTime.append("" + second);
        } else {
            totilTime.append("" + minute);
        }
        return totilTime.toString();

    }


    /**
     * 将秒数转成如:32分20秒的格式
     */
    public static String TimeChangeString(int mi) {
        int dd = 24 * 60 * 60;
        int hh = 60 * 60;
        int mm = 60;
        // Units above the highest non-zero one are left out, lower ones are kept even when zero:
        // 90061 gives "1天1时1分1秒", 3605 gives "1时0分5秒".
        int day = mi / dd;
        int hour = (mi - day * dd) / hh;
        int minute = (mi - day * dd - hour * hh) / mm;
        int second = (mi - day * dd - hour * hh - minute * mm);
        StringBuilder totilTime = new StringBuilder();
        if (day <= 0 && hour <= 0 && minute <= 0) {
            totilTime.append(second + "秒");
        } else if (day <= 0 && hour <= 0) {
            totilTime.append(minute + "分" + second + "秒");
        } else if (day <= 0) {
            totilTime.append(hour + "时" + minute + "分" + second + "秒");
        } else {
            totilTime.append(day + "天" + hour + "时" + minute + "分" + second + "秒");
        }
        return totilTime.toString();

    }

    /**
     * 将秒数转成以冒号分隔的字符串
     */
    public static String TimestampString(int mi) {
        int dd = 24 * 60 * 60;
        int hh = 60 * 60;
        int mm = 60;
        int day = mi / dd;
        int hour = (mi - day * dd) / hh;
        int minute = (mi - day * dd - hour * hh) / mm;
        int second = (mi - day * dd - hour * hh - minute * mm);
        StringBuilder totilTime = new StringBuilder();
        // Minutes and seconds are zero-padded, hours and days are not: 45 gives "00:45", 125 gives
        // "02:05", 3725 gives "1:02:05", 90061 gives "1:01:01:01".
        if (day <= 0 && hour <= 0 && minute <= 0) {
            totilTime.append(String.format("00:%02d", second));
        } else if (day <= 0 && hour <= 0) {
            totilTime.append(String.format("%02d:%02d", minute, second));
        } else if (day <= 0) {
            totilTime.append(String.format("%d:%02d:%02d", hour, minute, second));
        } else {
            totilTime.append(String.format("%d:%02d:%02d:%02d", day, hour, minute, second));
        }
        return totilTime.toString();

    }

}
