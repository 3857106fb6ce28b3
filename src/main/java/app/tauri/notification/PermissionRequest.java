package app.tauri.notification;

import p1.a_2;

import x0.o_2;

/**
 * Result of permissionRequest: answer at once, or prompt the person first.
 */
public enum PermissionRequest {
    AnswerNow,
    AskThePerson;

    private static final a_2 entries = o_2.j(values());

    public static a_2 getEntries() {
        return entries;
    }
}
