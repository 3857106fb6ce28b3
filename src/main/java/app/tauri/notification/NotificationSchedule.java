package app.tauri.notification;

import java.util.Date;

/**
 * When a notification fires: At a date, once or repeating, or at each Interval date that matches.
 */
public abstract class NotificationSchedule {

    public static final class At extends NotificationSchedule {
        private final Date date;
        private final boolean repeating;

        public At(Date date, boolean repeating) {
            this.date = date;
            this.repeating = repeating;
        }

        public final Date getDate() {
            return this.date;
        }

        public final boolean getRepeating() {
            return this.repeating;
        }
    }

    public static final class Interval extends NotificationSchedule {
        private final DateMatch interval;

        public Interval(DateMatch interval) {
            this.interval = interval;
        }

        public final DateMatch getInterval() {
            return this.interval;
        }
    }
}
