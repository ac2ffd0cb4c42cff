// Stand-in for the support library's ContextCompat, under the shrunk name the app calls.
package a.b.h.b;

import android.content.Context;
import android.os.Process;

public class a_2 {

    /** The permission state for this process: PackageManager.PERMISSION_GRANTED (0) or DENIED. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
