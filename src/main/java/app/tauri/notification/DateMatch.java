package app.tauri.notification;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar fields a trigger must match; a null field matches any value. Month runs 0 to 11 and
 * weekday 1 (Sunday) to 7, as in Calendar.
 */
public final class DateMatch {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    public Integer year;
    public Integer month;
    public Integer day;
    public Integer weekday;
    public Integer hour;
    public Integer minute;
    public Integer second;

    /**
     * The first whole second after date whose set fields all match, in epoch milliseconds. Each
     * step moves to the start of the next unit of the first field that differs; a match that never
     * comes ends the search with an IllegalStateException.
     */
    public long nextTrigger(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.SECOND, 1);
        for (int step = 0; step < 10000; step++) {
            if (year != null && c.get(Calendar.YEAR) != year) {
                if (c.get(Calendar.YEAR) > year) {
                    break;
                }
                next(c, 0);
            } else if (month != null && c.get(Calendar.MONTH) != month) {
                next(c, 1);
            } else if (day != null && c.get(Calendar.DAY_OF_MONTH) != day
                    || weekday != null && c.get(Calendar.DAY_OF_WEEK) != weekday) {
                next(c, 2);
            } else if (hour != null && c.get(Calendar.HOUR_OF_DAY) != hour) {
                next(c, 3);
            } else if (minute != null && c.get(Calendar.MINUTE) != minute) {
                next(c, 4);
            } else if (second != null && c.get(Calendar.SECOND) != second) {
                next(c, 5);
            } else {
                return c.getTimeInMillis();
            }
        }
        throw new IllegalStateException("no date matches");
    }

    /** Adds one to FIELDS[index] and sets each smaller field to its start. */
    private static void next(Calendar c, int index) {
        c.add(FIELDS[index], 1);
        for (int i = index + 1; i < FIELDS.length; i++) {
            c.set(FIELDS[i], FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
        }
    }
}
