/*
 * Turns millisecond values and timestamps into Chinese display text: a coarse duration, fixed date
 * patterns, a relative-time label, a weekday name and an hour-based greeting. Each call creates
 * its own SimpleDateFormat or Calendar, so nothing is shared between threads. All of them use the
 * device default time zone except getWeekdayName, which fixes GMT+8.
 */
package unnamed;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeFormatUtils {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Splits the value into days, hours and minutes, appending each unit that is nonzero. For
     * example, 90061000 ms yields one day, one hour and one minute, and the remaining one second
     * is dropped.
     */
    public static String formatDuration(long time) {
        String result = "";
        // Zero or negative durations return the fallback text directly.
        if (time <= 0) {
            return "不久";
        }
        int days = (int) (time / (1000L * 60 * 60 * 24));
        if (days > 0) {
            result = StringHelper.appendIntAndString(days, "", "天");
        }
        long left = time - days * (1000L * 60 * 60 * 24);
        int hours = (int) (left / (1000L * 60 * 60));
        if (hours > 0) {
            result = StringHelper.appendIntAndString(hours, result, "时");
        }

        left = left - hours * (1000L * 60 * 60);
        int minutes = (int) (left / (1000L * 60));
        if (minutes > 0) {
            result = StringHelper.appendIntAndString(minutes, result, "分");
        }
        left = left - minutes * (1000L * 60);
        // Seconds are shown only when days, hours and minutes are all zero; for example, 45000 ms
        // yields 45 seconds.
        if (days + hours + minutes + minutes <= 0) {
            int seconds = (int) (left / (1000));
            if (seconds > 0) {
                result = StringHelper.appendIntAndString(seconds, result, "秒");
            }
        }

        // A duration under one second, such as 500 ms, leaves the result empty, so the fallback
        // text is returned.
        if (TextUtils.isEmpty(result.trim())) {
            return "不久";
        }
        return result.trim();
    }

    /**
     * 时间格式化为 MM月dd日
     */
    public static String formatMonthDay(long timestamp) {
        SimpleDateFormat formater = new SimpleDateFormat("MM月dd日");
        return formater.format(timestamp);
    }

    /**
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formater.format(time);
    }

    /**
     * 相对时间显示转换。相对于当前时间重新计算得到日期格式
     *
     * @return 1分钟以内，x分钟前，x小时前，昨天 HH:mm，前天 HH:mm，本年内其余为 MM月dd日 HH:mm，
     * 其他年份为 yyyy年MM月dd日 HH:mm
     */
    public static String formatRelativeTime(long timestamp) {
        String result;
        int time = 0;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String year = sdfYear.format(timestamp);
        String sysYear = String.valueOf(calendar.get(Calendar.YEAR));
        // The year is compared as formatted text against the calendar's current year; timestamps
        // from any other year skip to the full-date pattern at the end.
        if (year.equals(sysYear)) {
            //当年时间 需要返回以 x月x日 12：00 格式的时间
            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
            String month = sdfMonth.format(timestamp);
            time = Integer.parseInt(month);
            //如果不在当前月份则 返回 x月x日 12：00 格式
            if ((calendar.get(Calendar.MONTH) + 1) != time) {
                SimpleDateFormat newSdf = new SimpleDateFormat("MM月dd日 HH:mm");
                return newSdf.format(timestamp);
            }

            SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
            String day = sdfDay.format(timestamp);
            time = Integer.parseInt(day);
            int sysDay = calendar.get(Calendar.DAY_OF_MONTH);
            //如果不在当前日内则 返回 前天/昨天 hh:mm 格式
            time = sysDay - time;
            switch (time) {
                case 0:
                    //获取到ms时间差,并且将其转换为 分钟前
                    long mSend = calendar.getTimeInMillis();
                    // The elapsed time gives the same-day labels. For example, a delta of 7500000
                    // ms is 7500 s, or 125 min, so the label is 2 hours ago. A future time on the
                    // same day gives a negative delta and the within-1-minute label.
                    long deltaTime = mSend - timestamp;
                    long stime = deltaTime / 1000;
                    // 小于1分钟
                    if (stime < 60) {
                        result = "1分钟以内";
                        return result;
                    }
                    // x分钟前 示例: xx分钟前
                    long mtime = ((stime / 60));
                    if (mtime < 60) {
                        result = String.valueOf(mtime) + "分钟前";
                        return result;
                    }
                    // x小时前 示例: xx小时前
                    long htime = mtime / 60;
                    if (htime < 24) {
                        result = String.valueOf(htime) + "小时前";
                        return result;
                    }
                    // This break is reached only when the delta is 24 hours or more, and the
                    // method then falls through to the full-year pattern.
                    break;
                case 1:
                    //昨天
                    result = "昨天 " + new SimpleDateFormat("HH:mm").format(timestamp);
                    return result;
                case 2:
                    //前天
                    result = "前天 " + new SimpleDateFormat("HH:mm").format(timestamp);
                    return result;
                default:
                    return new SimpleDateFormat("MM月dd日 HH:mm").format(timestamp);
            }

        }

        //返回 yyyy年MM月dd日 HH:mm 格式的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return sdf.format(timestamp);
    }


    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
     * The entries at 0 and 8 are padding that this range never selects.
     */
    private static final String[] WEEKDAY_STR = {"六", "日", "一", "二", "三", "四", "五", "六", "日"};

    /**
     * 获取星期几。
     * <p>
     * 周一到周日的索引是 2, 3, ***, 7, 1
     */
    public static String getWeekdayName(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // The zone is fixed to GMT+8, so near midnight the weekday can differ from the one in the
        // device's own time zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);

        calendar.setTimeInMillis(timestamp);
        int index = calendar.get(Calendar.DAY_OF_WEEK);

        String week = WEEKDAY_STR[index];
        return "周" + week;
    }

    /**
     * A week and a 30-day month, expressed in milliseconds.
     */
    public final static long WEEK_MILLIS = DateUtils.DAY_IN_MILLIS * 7;
    public static final long MONTH_MILLIS = DateUtils.DAY_IN_MILLIS * 30;

    /**
     * 获取问候语
     */
    public static String getGreeting() {
        Calendar c = Calendar.getInstance();
        // Hours 6 to 11 give the morning greeting and 12 to 17 the afternoon greeting; every other
        // hour, including 0 to 5, gives the evening greeting.
        int t = c.get(Calendar.HOUR_OF_DAY);
        if (6 <= t && t < 12) {
            return "上午好";
        } else if (12 <= t && t < 18) {
            return "下午好";
        } else {
            return "晚上好";
        }
    }
}
