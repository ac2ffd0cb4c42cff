// Stand-in for the support library's Fragment, under the shrunk name the app extends.
package a.b.h.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j {
    public Bundle mArguments;
    Context host;
    View view;

    public j() {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    /**
     * Null until q.add runs; there is no onAttach callback, unlike the library.
     */
    public Context getContext() {
        return host;
    }

    public View getView() {
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
