package app.tauri.notification;

import p1.a_2;

import x0.o_2;

/**
 * Order matches armSteps; the list for an action leaves out DismissVisible.
 */
public enum ArmStep {
    DismissVisible,
    CancelTimer,
    Build;

    private static final a_2 entries = o_2.j(values());

    public static a_2 getEntries() {
        return entries;
    }
}
