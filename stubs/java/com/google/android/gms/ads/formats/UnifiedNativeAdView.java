// Stand-in for Google Mobile Ads' UnifiedNativeAdView: a plain layout inflatable from XML that keeps its asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import e.e.b.b.a.b.j;

public class UnifiedNativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View imageView, headlineView, bodyView, callToActionView, iconView, priceView, starRatingView,
            storeView, advertiserView;
    public j nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(MediaView view) {
        mediaView = view;
    }

    public void f(View view) {
        imageView = view;
    }

    public void d(View view) {
        headlineView = view;
    }

    public void b(View view) {
        bodyView = view;
    }

    public void c(View view) {
        callToActionView = view;
    }

    public void e(View view) {
        iconView = view;
    }

    public void g(View view) {
        priceView = view;
    }

    public void h(View view) {
        starRatingView = view;
    }

    public void i(View view) {
        storeView = view;
    }

    public void a(View view) {
        advertiserView = view;
    }

    /**
     * This only stores the value, whereas Google's UnifiedNativeAdView, once given its native ad,
     * also tracks clicks and impressions on the asset views.
     */
    public void a(j ad) {
        nativeAd = ad;
    }

    public View d() {
        return headlineView;
    }

    public View b() {
        return bodyView;
    }

    public View c() {
        return callToActionView;
    }

    public View e() {
        return iconView;
    }

    public View f() {
        return priceView;
    }

    public View g() {
        return starRatingView;
    }

    public View h() {
        return storeView;
    }

    public View a() {
        return advertiserView;
    }
}
