package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.facebook.ads.InterstitialAd;
import com.lanrovia.lyricalstatus.Activity.MainActivity;

import e.e.b.b.a.d_2;
import e.e.b.b.a.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainPagerListenerTest {

    @Test
    public void adsTakeTheirTurnOnEveryFifthPage() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        MainPagerListener listener = new MainPagerListener(activity);
        List<String> turns = new ArrayList<>();

        // A ready Google ad is shown at 0, 5, 10 and 15; once closed, the next one loads.
        activity.googleInterstitialAd = new g_2(activity) {
            @Override
            public boolean a() {
                return true;
            }

            @Override
            public void a(d_2 request) {
                turns.add("load");
            }
        };
        for (int page = 0; page < 16; page++) {
            activity.googleInterstitialAd.a.listener = null;
            listener.b(page);
            if (activity.googleInterstitialAd.a.listener != null) {
                turns.add(page + "");
                activity.googleInterstitialAd.a.listener.a();
            }
        }
        assertEquals("[0, load, 5, load, 10, load, 15, load]", turns.toString());

        // When Google has none, Facebook's ad is shown at 5 and 10 only.
        turns.clear();
        activity.googleInterstitialAd = new g_2(activity);
        activity.facebookInterstitialAd = new InterstitialAd(activity, "") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public void show() {
                turns.add(activity.pageSelectCount + "");
            }
        };
        activity.pageSelectCount = 0;
        for (int page = 0; page < 16; page++) {
            listener.b(page);
        }
        assertEquals("[5, 10]", turns.toString());
    }
}
