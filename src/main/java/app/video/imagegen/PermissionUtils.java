/*
 * Checks whether a set of runtime permissions is granted and asks for them through ActivityCompat.
 * The result of the request arrives through the activity's permission callback for requestCode.
 */
package app.video.imagegen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {
    public static String permissionDeniedMessage = "Required Permission not granted";

    /**
     * Returns true only if every permission is granted. An empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        ArrayList deniedPermissions = new ArrayList();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions.isEmpty();
    }

    /**
     * context must be an Activity; any other Context throws ClassCastException at this cast.
     */
    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }
}
