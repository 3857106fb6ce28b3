/*
 * Outcome of permissionRequest: AskThePerson only on SDK 33 and above without the grant, AnswerNow
 * otherwise.
 */
package app.tauri.notification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionRequest {
    AnswerNow,
    AskThePerson;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
