/*
 * Shows the images whose paths are in EditorState.imagePaths in a two-column drag-and-swipe grid,
 * lets one be edited, and shows a native ad in a container. onCreate clears EditorState.bitmaps
 * and starts the ad load. Then initViews stores the views, setupRecycler turns the paths into
 * ItemState entries, and setupAdapter binds them to the DragRecyclerView. The adapter, the select
 * listener and onActivityResult share the items list; after an edit, onActivityResult replaces one
 * entry and rebuilds the adapter. Ad callbacks come back through listener classes that receive
 * this activity and reach populateUnifiedAd through populateAdViewStatic.
 */
package com.lanrovia.lyricalstatus.Activity;

import a.b.h.a.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.dragrecyclerview.DragRecyclerView;

import app.editor.support.EditorState;
import app.listeners.PhotoRearrangeNativeVideoCallback;
import app.listeners.PhotoRearrangeAdLoaderListener;
import app.listeners.PhotoRearrangeNativeAdListener;
import app.listeners.PhotoRearrangeBackClickListener;
import app.listeners.PhotoRearrangeItemClickListener;
import app.listeners.PhotoRearrangeItemSelectListener;
import app.listeners.PhotoRearrangeNextClickListener;
import app.ui.drag.ItemState;
import app.ui.drag.grid.ImageGridAdapter;
import app.video.imagegen.GridSpacingItemDecoration;

import lib.drag.support.ItemClickSupport;

import e.e.b.b.a.b.j;
import e.e.b.b.a.d_2;
import e.e.b.b.a.i;
import e.e.b.b.f.a.AZ;
import e.e.b.b.f.a.Na;
import e.e.b.b.f.a.Te;
import e.e.b.b.f.a.VZ;
import e.e.b.b.f.a.Vb;
import e.e.b.b.f.a.bc;
import e.e.b.b.f.a.daa;

import java.util.ArrayList;
import java.util.List;

public class PhotoRearrangeActivity extends m {

    /**
     * Starts at 0 and changes only through setLastClickTime; nothing in this class reads it
     * directly.
     */
    public long lastClickTime = 0;
    public Context context;
    public ImageGridAdapter adapter;
    public List<ItemState> items;
    public FrameLayout backButton, doneButton;
    public  DragRecyclerView dragRecyclerView;
    /**
     * Built with the activity when the object is created and reused by every setupAdapter call, so
     * rebuilding the adapter keeps the same click listener.
     */
    public ItemClickSupport.OnItemClickListener dragCallback = new PhotoRearrangeItemClickListener(this);

    /**
     * Static accessors for code that holds an activity reference, to read and write these fields.
     */
    public static long getLastClickTime(PhotoRearrangeActivity activity) {
        return activity.lastClickTime;
    }

    public static void setLastClickTime(PhotoRearrangeActivity activity, long time) {
        activity.lastClickTime = time;
    }

    public static Context getContext(PhotoRearrangeActivity activity) {
        return activity.context;
    }

    public static List<ItemState> getItems(PhotoRearrangeActivity activity) {
        return activity.items;
    }

    public static void populateAdViewStatic(PhotoRearrangeActivity activity, j nativeAd, UnifiedNativeAdView adView) {
        activity.populateUnifiedAd(nativeAd, adView);
    }

    /**
     * Each setup step sits in its own try, so a RemoteException there is only logged and the
     * following steps still run. The container passed in goes to PhotoRearrangeNativeAdListener
     * rather than being filled here.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {
        e.e.b.b.a.d.a_2.a((Object) this, (Object) "context cannot be null");
        daa adLoaderBuilder = VZ.a.c.a(this, "YOUR_PHOTO_REARRANGE_AD_UNIT_ID", new Te());
        PhotoRearrangeNativeAdListener adLoadedListener = new PhotoRearrangeNativeAdListener(this, linearLayout);
        try {
            adLoaderBuilder.a(new bc(adLoadedListener));
        } catch (RemoteException e1) {
            e.e.b.b.a.d.a_2.d("Failed to add google native ad listener", e1);
        }
        e.e.b.b.a.b.c_2.a_2 builder = new e.e.b.b.a.b.c_2.a_2();
        builder.d = new i.a_2().a();
        e.e.b.b.a.b.c_2 build = builder.a();
        try {
            adLoaderBuilder.a(new Na(build));
        } catch (RemoteException e2) {
            e.e.b.b.a.d.a_2.d("Failed to specify native ad options", e2);
        }
        PhotoRearrangeAdLoaderListener adListener = new PhotoRearrangeAdLoaderListener(this);
        try {
            adLoaderBuilder.b(new AZ(adListener));
        } catch (RemoteException e3) {
            e.e.b.b.a.d.a_2.d("Failed to set AdListener.", e3);
        }
        e.e.b.b.a.c_2 adLoader = null;
        try {
            adLoader = new e.e.b.b.a.c_2(this, adLoaderBuilder.ca());
        } catch (RemoteException e4) {
            e.e.b.b.a.d.a_2.c("Failed to build AdLoader.", e4);
        }
        d_2.a_2 requestBuilder = new d_2.a_2();
        requestBuilder.a.a("8B53B8BB88A3BD0535AA099BF5C3F6DB");
        // A loader that failed to build stays null, and no ad is asked for.
        if (adLoader != null) {
            adLoader.a(requestBuilder.a());
        }
    }

    /**
     * Only backButton, dragRecyclerView and doneButton are kept in fields; the other lookups stay
     * local. It must run before setupRecycler and the click-listener setup in onCreate, which read
     * those fields.
     */
    public final void initViews() {
        LinearLayout activity_main = findViewById(R.id.activity_main);
        RelativeLayout rel_tital = findViewById(R.id.rel_tital);

        backButton = findViewById(R.id.frame_back);
        ImageView iv_back_white = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        dragRecyclerView = findViewById(R.id.drv);
        doneButton = findViewById(R.id.frame_done);
        ImageView iv_done_white = findViewById(R.id.iv_done);
    }

    /**
     * Handles two steps of one chain. An OK result for request 101 opens EditPhoto_Activity with
     * the same path and position and asks for request 159. An OK result for 159 puts the edited
     * path back into the list. Results that are not RESULT_OK, or that carry other codes, are
     * ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i2 == Activity.RESULT_OK && i == 159) {
            String path = intent.getStringExtra("path");
            // A missing extra gives 0, so the first item is the one replaced.
            int position = intent.getIntExtra("position", 0);

            // The new entry copies dragEnabled and uses that same value for selected. For example,
            // a draggable item at position 2 comes back draggable and selected with the new path,
            // and the other entries keep their places.
            boolean oldDragEnabled = items.get(position).dragEnabled;
            ItemState newState = new ItemState();
            newState.dragEnabled = oldDragEnabled;
            newState.selected = oldDragEnabled;
            newState.imagePath = path;
            items.remove(position);
            items.add(position, newState);
            // Rebuilds the adapter around the same list object so the edited image shows.
            setupAdapter(items);
        } else if (i2 == Activity.RESULT_OK && i == 101) {
            // context holds this activity, since onCreate sets it to this, which is what the cast
            // below relies on.
            Intent i_edit = new Intent(context, EditPhoto_Activity.class);
            i_edit.putExtra("path", intent.getStringExtra("path"));
            i_edit.putExtra("position", intent.getIntExtra("position", 0));
            ((Activity) this.context).startActivityForResult(i_edit, 159);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_image_arrange);
        // The ad request starts before context is set; loadNativeAd uses this directly and does
        // not read the field.
        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        this.context = this;
        // Emptied each time the screen is created; the list here is built only from imagePaths.
        EditorState.bitmaps.clear();
        try {
            initViews();
            setupRecycler();
            doneButton.setOnClickListener(new PhotoRearrangeNextClickListener(this));
            backButton.setOnClickListener(new PhotoRearrangeBackClickListener(this));
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies EditorState.imagePaths into a fresh list, then makes one ItemState per path in the
     * same order, each draggable and selected. No paths gives an empty list.
     */
    public List<ItemState> loadImages() {
        List<ItemState> itemList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        list.addAll(EditorState.imagePaths);
        for (int i = 0; i < list.size(); i++) {
            ItemState itemState = new ItemState();
            itemState.imagePath = (String) list.get(i);
            itemState.dragEnabled = true;
            itemState.selected = true;
            itemList.add(itemState);
        }
        return itemList;
    }

    /**
     * Fills the given UnifiedNativeAdView from the loaded ad. The cast to Vb further down requires
     * the ad object to be a Vb, otherwise a ClassCastException is thrown.
     */
    public final void populateUnifiedAd(j nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        nativeAd.h().a(new PhotoRearrangeNativeVideoCallback(this));
        TextView headline = (TextView) unifiedNativeAdView.findViewById(R.id.ad_headline);
        // The headline scrolls as a single-line marquee. A repeat limit of -1 repeats it without
        // end, and selected is set true because a TextView marquee runs only while the view is
        // selected or focused.
        headline.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        headline.setSingleLine(true);
        headline.setMarqueeRepeatLimit(-1);
        headline.setSelected(true);
        unifiedNativeAdView.d(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.b(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.c(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.e(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.g(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.h(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.i(unifiedNativeAdView.findViewById(R.id.ad_store));
        ((TextView) unifiedNativeAdView.d()).setText(nativeAd.d());
        ((TextView) unifiedNativeAdView.b()).setText(nativeAd.b());
        ((Button) unifiedNativeAdView.c()).setText(nativeAd.c());
        // With no value in that field, the view is set GONE so it takes no space; otherwise it
        // gets the drawable and is made visible.
        if (((Vb) nativeAd).c == null) {
            unifiedNativeAdView.e().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.e()).setImageDrawable(((Vb) nativeAd).c.b);
            unifiedNativeAdView.e().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.a(nativeAd);
    }

    /**
     * The spacing decoration and GridLayoutManager both use 2 columns. items is loaded here and
     * kept in the field, so onActivityResult edits this same list.
     */
    public final void setupRecycler() {
        dragRecyclerView.a(new GridSpacingItemDecoration(2, 20, true));
        dragRecyclerView.c(false);
        dragRecyclerView.setSwipeEnabled(true);
        dragRecyclerView.a(new GridLayoutManager(context, 2));
        items = loadImages();
        setupAdapter(items);
    }

    /**
     * Called at setup and after each edit. Each call makes a new adapter and a new select listener
     * around the given list, then re-applies the drag, swipe, adapter and click settings on the
     * view.
     */
    public final void setupAdapter(List<ItemState> list) {
        adapter = new ImageGridAdapter(context, list, new PhotoRearrangeItemSelectListener(this, list));
        dragRecyclerView.setDragEnabled(true).setSwipeEnabled(true).setDragAdapter(adapter).setClickListener(dragCallback);
    }

}
