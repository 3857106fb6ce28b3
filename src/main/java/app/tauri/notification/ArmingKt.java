/*
 * Decides how notifications are armed and kept: which arming steps run, where the first trigger
 * search starts, whether exact alarms are used, whether a notification stays stored, and whether a
 * permission prompt is needed. deliver and restoreEach take callbacks for the side effects and
 * report caught exceptions to a failed callback so the remaining work still runs. deliver keeps a
 * fixed order (show, tell the app, re-arm, then maybe forget), and the forget decision uses
 * re-arm's result through forgetsAfterShowing.
 */
package app.tauri.notification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ArmingKt {
    private static final String SCHEDULE_EXACT_ALARM = "android.permission.SCHEDULE_EXACT_ALARM";
    private static final String USE_EXACT_ALARM = "android.permission.USE_EXACT_ALARM";

    /**
     * With action true the list is CancelTimer then Build; otherwise DismissVisible comes first,
     * giving three steps.
     */
    public static final List<ArmStep> armSteps(boolean action) {
        return action ? CollectionsKt.listOf(new ArmStep[]{ArmStep.CancelTimer, ArmStep.Build}) : CollectionsKt.listOf(new ArmStep[]{ArmStep.DismissVisible, ArmStep.CancelTimer, ArmStep.Build});
    }

    /**
     * show, tellApp and rearm each run in their own try, so a failing show still lets the app be
     * told and the alarm re-armed; failed receives a short step label and the exception.
     */
    public static final void deliver(Function0 show, Function0 tellApp, Function0 rearm, Function0 forget, boolean forgetAfterShow, Function2 failed) {
        Intrinsics.checkNotNullParameter(show, "show");
        Intrinsics.checkNotNullParameter(tellApp, "tellApp");
        Intrinsics.checkNotNullParameter(rearm, "rearm");
        Intrinsics.checkNotNullParameter(forget, "forget");
        Intrinsics.checkNotNullParameter(failed, "failed");
        try {
            show.invoke();
        } catch (Exception e) {
            failed.invoke("show", e);
        }
        try {
            tellApp.invoke();
        } catch (Exception e) {
            failed.invoke("tell the app", e);
        }
        // Stays false if rearm throws, so a failed re-arm counts as not re-armed and the
        // notification may then be forgotten.
        boolean rearmed = false;
        try {
            rearmed = ((Boolean) rearm.invoke()).booleanValue();
        } catch (Exception e) {
            failed.invoke("re-arm", e);
        }
        if (forgetsAfterShowing(rearmed, forgetAfterShow)) {
            forget.invoke();
        }
    }

    /**
     * Builds one log line; the permissions part reads "null", "empty", or for example "3
     * requested, alarm=[android.permission.SCHEDULE_EXACT_ALARM]", and a null
     * canScheduleExactAlarms prints "not asked".
     */
    public static final String exactAlarmDecisionLine(String caller, int sdk, String[] requestedPermissions, Boolean canScheduleExactAlarms, boolean exact, boolean whileIdle) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        return "exact-alarm decision: caller=" + caller + " sdk=" + sdk + " requestedPermissions=[" + (requestedPermissions == null ? "null" : requestedPermissions.length == 0 ? "empty" : requestedPermissions.length + " requested, alarm=" + exactAlarmPermissionsIn(requestedPermissions)) + "] declaresExactAlarms=" + (!exactAlarmPermissionsIn(requestedPermissions).isEmpty()) + " canScheduleExactAlarms=" + (canScheduleExactAlarms == null ? "not asked" : canScheduleExactAlarms) + " exact=" + exact + " whileIdle=" + whileIdle;
    }

    /**
     * Keeps only the two exact-alarm permission names, in request order with duplicates kept; a
     * null array gives an empty list.
     */
    public static final List<String> exactAlarmPermissionsIn(String[] requestedPermissions) {
        if (requestedPermissions == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<String> found = new ArrayList<>();
        for (String str : requestedPermissions) {
            if (Intrinsics.areEqual(str, SCHEDULE_EXACT_ALARM) || Intrinsics.areEqual(str, USE_EXACT_ALARM)) {
                found.add(str);
            }
        }
        return found;
    }

    public static final long firstTrigger(DateMatch match, Long at, Date date) {
        Intrinsics.checkNotNullParameter(match, "match");
        Intrinsics.checkNotNullParameter(date, "now");
        // Search from one second before the requested time when that lies in the future
        if (at != null && at.longValue() - 1000 > date.getTime()) {
            date = new Date(at.longValue() - 1000);
        }
        return match.nextTrigger(date);
    }

    public static final boolean isArmable(NotificationSchedule schedule, Date after) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(after, "now");
        // Only an At date strictly before after is rejected; a date equal to after is still
        // armable, and every other schedule kind is armable.
        if (schedule instanceof NotificationSchedule.At) {
            return !((NotificationSchedule.At) schedule).getDate().before(after);
        }
        return true;
    }

    public static final boolean keepsInStore(Notification notification, Date now) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        Intrinsics.checkNotNullParameter(now, "now");
        NotificationSchedule schedule = notification.getSchedule();
        if (schedule == null) {
            return false;
        }
        // Repeating At schedules are never kept; any other schedule is kept only when source JSON
        // exists and the schedule is still armable.
        if (!(schedule instanceof NotificationSchedule.At) || !((NotificationSchedule.At) schedule).getRepeating()) {
            return notification.getSourceJson() != null && isArmable(schedule, now);
        }
        return false;
    }

    public static final PermissionRequest permissionRequest(int sdk, boolean granted) {
        // A prompt is needed only on SDK 33 and above without the grant; for example sdk 32
        // answers now even when not granted.
        return (sdk >= 33 && !granted) ? PermissionRequest.AskThePerson : PermissionRequest.AnswerNow;
    }

    /**
     * Arms in list order and counts only the calls that returned without throwing; a throwing
     * notification is reported and the loop goes on to the next.
     */
    public static final int restoreEach(List<Notification> notifications, Function1 arm, Function2 failed) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        Intrinsics.checkNotNullParameter(arm, "arm");
        Intrinsics.checkNotNullParameter(failed, "failed");
        int restored = 0;
        for (Notification notification : notifications) {
            try {
                arm.invoke(notification);
                restored++;
            } catch (Exception e) {
                failed.invoke(notification, e);
            }
        }
        return restored;
    }

    public static final boolean armsExact(int sdk, boolean requestedPermissions, boolean canScheduleExactAlarms) {
        // Below SDK 31 exact alarms are always used; from 31 on, both the declared permission and
        // the runtime check must hold, so sdk 31, declared but not allowed, gives false.
        return sdk < 31 || (requestedPermissions && canScheduleExactAlarms);
    }

    /**
     * True only when re-arming did not happen and the caller asked to forget after showing.
     */
    public static final boolean forgetsAfterShowing(boolean rearmed, boolean forgetAfterShow) {
        return !rearmed && forgetAfterShow;
    }
}
