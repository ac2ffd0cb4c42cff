// Stand-in for the MultiDex installer, under the shrunk name the app calls.
package a.b.f;

import android.content.Context;

public class a_2 {

    /** Installs secondary dex files; this host loads every class from one class path, so there is none. */
    public static void b(Context context) {
    }
}
