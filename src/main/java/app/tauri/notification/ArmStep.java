/*
 * Steps for arming a notification; armSteps lists them in order and leaves out DismissVisible when
 * arming for an action.
 */
package app.tauri.notification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArmStep {
    DismissVisible,
    CancelTimer,
    Build;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
