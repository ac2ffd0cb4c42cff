package app.video.imagegen;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class PermissionUtils {
    public static String permissionDeniedMessage = "Required Permission not granted";

    /**
     * Returns true only if every permission gives a zero result. An empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        ArrayList deniedPermissions = new ArrayList();
        for (String permission : permissions) {
            if (a.b.h.b.a_2.a(context, permission) != 0) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions.isEmpty();
    }

    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        // The context must be an Activity, or the cast throws ClassCastException.
        a.b.h.a.b_2.a((Activity) context, permissions, requestCode);
    }
}
