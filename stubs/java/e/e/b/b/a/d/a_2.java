// Stand-in for Google Mobile Ads' internal checks and logging under its shrunk name.
package e.e.b.b.a.d;

import android.util.Log;

public class a_2 {
    private static final String TAG = "Ads";

    /** Not-null check: throws with the message when the object is null. */
    public static Object a(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static void c(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void d(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
