package com.demo.junkcleaner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad service (banner, interstitial and native ads), which is not rebuilt here:
 * a banner or native ad is a plain placeholder view "AD" in the given container; an interstitial
 * shows nothing.
 */
public class AdsView {

    private static LinearLayout banner;
    private static LinearLayout nativeAd;

    public static void showBanner2(LinearLayout container, Activity activity) {
        banner = container;
        showPlaceholder(container, activity);
    }

    public static void showInterstitial2(Activity activity) {
    }

    public static void destroyBanner2() {
        if (banner != null) {
            banner.removeAllViews();
            banner = null;
        }
    }

    public static void refreshAd(Activity activity, LinearLayout container, Object listener) {
        nativeAd = container;
        showPlaceholder(container, activity);
    }

    public static void destroyNative() {
        if (nativeAd != null) {
            nativeAd.removeAllViews();
            nativeAd = null;
        }
    }

    private static void showPlaceholder(LinearLayout container, Activity activity) {
        if (container == null) {
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.DKGRAY);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setPadding(0, 16, 0, 16);
        container.removeAllViews();
        container.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setVisibility(android.view.View.VISIBLE);
    }
}
