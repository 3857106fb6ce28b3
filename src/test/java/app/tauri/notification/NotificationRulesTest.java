package app.tauri.notification;

import static app.tauri.notification.ArmStep.Build;
import static app.tauri.notification.ArmStep.CancelTimer;
import static app.tauri.notification.ArmStep.DismissVisible;
import static org.junit.Assert.*;

import app.tauri.plugin.JSObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class NotificationRulesTest {
    private final List<Object> told = new ArrayList<>();

    @Test
    public void armingOrder() {
        assertEquals(List.of(DismissVisible, CancelTimer, Build), ArmStep.getEntries());
        assertEquals(List.of(DismissVisible, CancelTimer, Build), ArmingKt.armSteps(false));
        assertEquals(List.of(CancelTimer, Build), ArmingKt.armSteps(true));
    }

    @Test
    public void deliverReportsFailuresAndForgetsOnce() {
        ArmingKt.deliver(() -> { throw new IllegalStateException(); }, () -> told.add("told"),
                () -> { throw new IllegalStateException(); }, () -> told.add("forget"), true,
                (step, e) -> told.add(step));
        assertEquals(List.of("show", "told", "re-arm", "forget"), told);
        told.clear();
        ArmingKt.deliver(() -> null, () -> null, () -> true, () -> told.add("forget"), true, (step, e) -> told.add(step));
        assertEquals(List.of(), told);
    }

    @Test
    public void exactAlarmDecision() {
        assertTrue(ArmingKt.armsExact(30, false, false));
        assertFalse(ArmingKt.armsExact(31, true, false));
        assertTrue(ArmingKt.armsExact(31, true, true));
        String use = "android.permission.USE_EXACT_ALARM", schedule = "android.permission.SCHEDULE_EXACT_ALARM";
        String[] mixed = {use, "android.permission.INTERNET", schedule, use};
        assertEquals(List.of(use, schedule, use), ArmingKt.exactAlarmPermissionsIn(mixed));
        assertEquals("exact-alarm decision: caller=arm sdk=34 requestedPermissions=[null] declaresExactAlarms=false"
                + " canScheduleExactAlarms=not asked exact=false whileIdle=true", ArmingKt.exactAlarmDecisionLine("arm", 34, null, null, false, true));
        assertTrue(ArmingKt.exactAlarmDecisionLine("arm", 34, new String[0], true, true, false)
                .contains("[empty] declaresExactAlarms=false canScheduleExactAlarms=true"));
        assertTrue(ArmingKt.exactAlarmDecisionLine("arm", 34, mixed, false, false, false)
                .contains("[4 requested, alarm=[" + use + ", " + schedule + ", " + use + "]] declaresExactAlarms=true"));
    }

    @Test
    public void firstTriggerMatchesHourAndMinute() {
        DateMatch match = new DateMatch();
        match.hour = 9;
        match.minute = 30;
        Calendar c = Calendar.getInstance();
        c.set(2030, Calendar.MARCH, 4, 9, 30, 0);
        c.set(Calendar.MILLISECOND, 0);
        long at = c.getTimeInMillis();
        Date now = new Date(at - 86_400_000L * 3 + 60_000);
        assertEquals(at, ArmingKt.firstTrigger(match, at, now));
        assertEquals(at - 86_400_000L * 2, ArmingKt.firstTrigger(match, at - 86_400_000L * 5, now));
        match.month = Calendar.FEBRUARY;
        match.day = 30;
        assertThrows(IllegalStateException.class, () -> ArmingKt.firstTrigger(match, null, now));
    }

    @Test
    public void armableAndKept() {
        Date now = new Date(1_000_000);
        NotificationSchedule past = new NotificationSchedule.At(new Date(999_999), false);
        NotificationSchedule future = new NotificationSchedule.At(now, false);
        NotificationSchedule interval = new NotificationSchedule.Interval(new DateMatch());
        assertFalse(ArmingKt.isArmable(past, now));
        assertTrue(ArmingKt.isArmable(future, now));
        assertTrue(ArmingKt.isArmable(interval, now));
        assertFalse(ArmingKt.keepsInStore(notification(past, "{}"), now));
        assertTrue(ArmingKt.keepsInStore(notification(future, "{}"), now));
        assertFalse(ArmingKt.keepsInStore(notification(new NotificationSchedule.At(now, true), "{}"), now));
        assertFalse(ArmingKt.keepsInStore(notification(future, null), now));
        assertFalse(ArmingKt.keepsInStore(notification(null, "{}"), now));
        assertTrue(ArmingKt.keepsInStore(notification(interval, "{}"), now));
    }

    @Test
    public void restoreEachGoesOnPastAFailure() {
        Notification bad = notification(null, null);
        List<Notification> all = List.of(notification(null, null), bad, notification(null, null));
        int restored = ArmingKt.restoreEach(all, n -> {
            if (n == bad) throw new IllegalStateException();
            return told.add(n);
        }, (n, e) -> told.add(n));
        assertEquals(2, restored);
        assertEquals(List.of(all.get(0), bad, all.get(2)), told);
    }

    @Test
    public void permissionPrompt() {
        assertEquals(List.of(PermissionRequest.AnswerNow, PermissionRequest.AskThePerson), PermissionRequest.getEntries());
        assertEquals(PermissionRequest.AnswerNow, ArmingKt.permissionRequest(32, false));
        assertEquals(PermissionRequest.AskThePerson, ArmingKt.permissionRequest(33, false));
        assertEquals(PermissionRequest.AnswerNow, ArmingKt.permissionRequest(33, true));
    }

    @Test
    public void attachments() throws Exception {
        List<NotificationAttachment> list = NotificationAttachment.Companion.getAttachments(new JSObject(
                "{\"attachments\":[{\"id\":\"a\",\"url\":\"file:///a.png\",\"options\":{\"crop\":true}},7,{\"id\":\"b\"}]}"));
        assertEquals(2, list.size());
        assertEquals("file:///a.png", list.get(0).getUrl());
        assertTrue(list.get(0).getOptions().getBoolean("crop"));
        assertEquals("b", list.get(1).getId());
        assertNull(list.get(1).getUrl());
        assertNull(list.get(1).getOptions());
        assertEquals(List.of(), NotificationAttachment.Companion.getAttachments(new JSObject("{}")));
    }

    private static Notification notification(NotificationSchedule schedule, String sourceJson) {
        Notification notification = new Notification();
        notification.setSchedule(schedule);
        notification.setSourceJson(sourceJson);
        return notification;
    }
}
