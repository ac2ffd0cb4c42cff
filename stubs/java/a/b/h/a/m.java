// Stand-in for the support library's FragmentActivity, under the shrunk name the app extends.
package a.b.h.a;

import android.app.Activity;

/**
 * Dispatches no fragment lifecycle, unlike the library.
 */
public class m extends Activity {
    final q fragmentManager = new q(this);

    public q getSupportFragmentManager() {
        return fragmentManager;
    }
}
