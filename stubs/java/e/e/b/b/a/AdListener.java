// Stand-in for Google Mobile Ads' AdListener under its readable name: the same type as b_2.
package e.e.b.b.a;

public abstract class AdListener extends b_2 {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    @Override
    public void a() {
        onAdClosed();
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    @Override
    public void c() {
        onAdLeftApplication();
    }

    @Override
    public void d() {
        onAdLoaded();
    }

    @Override
    public void e() {
        onAdOpened();
    }
}
