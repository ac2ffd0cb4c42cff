// Stand-in for the push service's received notification under its shrunk name: its title and message.
package e.k;

import android.content.Intent;

public class K {
    public final String title;
    public final String message;

    public K(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /** Reads a push from an Intent's "title" and "message" extras. */
    static K from(Intent intent) {
        return new K(intent.getStringExtra("title"), intent.getStringExtra("message"));
    }
}
