// Stand-in for the support library's FragmentPagerAdapter, under the shrunk name the app extends.
package a.b.h.a;

import android.view.ViewGroup;

public abstract class B {
    final q fragmentManager;

    public B(q fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Page count. */
    public abstract int a();

    public abstract j getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Creates the page's fragment through the fragment manager, its view going into the container. */
    public j instantiateItem(ViewGroup container, int position) {
        // Always builds a new fragment; FragmentPagerAdapter reuses a fragment already added for
        // that position.
        j fragment = getItem(position);
        fragmentManager.add(fragment, container);
        return fragment;
    }
}
