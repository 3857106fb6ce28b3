package permission;

import android.content.Context;
import android.os.Process;

public final class Checks {

    /** The context's answer for this process: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
