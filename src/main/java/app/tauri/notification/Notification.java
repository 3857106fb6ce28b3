package app.tauri.notification;

/**
 * A notification as kept in the store: its schedule and the JSON it was made from.
 */
public final class Notification {
    private NotificationSchedule schedule;
    private String sourceJson;

    public final NotificationSchedule getSchedule() {
        return this.schedule;
    }

    public final String getSourceJson() {
        return this.sourceJson;
    }

    public final void setSchedule(NotificationSchedule notificationSchedule) {
        this.schedule = notificationSchedule;
    }

    public final void setSourceJson(String str) {
        this.sourceJson = str;
    }
}
