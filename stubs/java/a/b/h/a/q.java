// Stand-in for the support library's FragmentManager, under the shrunk name the app calls.
package a.b.h.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q {
    final Activity host;

    q(Activity host) {
        this.host = host;
    }

    /** Gives the fragment its host, creates its view, adds the view to the container and reports it created. */
    void add(j fragment, ViewGroup container) {
        // Done at once, with no transaction or back stack, unlike the library.
        fragment.host = host;
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
    }
}
