// Stand-in for GroMore's splash ad (see GMMediationAdSdk): a shown splash puts a plain ad view in
// the container, reports its show, and after three seconds removes the view and reports its dismiss.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private final String adUnitId;
    private final Activity activity;
    private GMSplashAdListener listener;
    private boolean ready;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        GMMediationAdSdk.answerLoad(adUnitId, () -> {
            ready = true;
            callback.onSplashAdLoadSuccess();
        }, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            listener.onAdShowFail(new AdError("splash ad is not loaded"));
            return;
        }
        ready = false;
        // A plain TextView stands where GroMore would render the loaded ad creative.
        TextView adView = new TextView(activity);
        adView.setText("GroMore 开屏广告");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.rgb(0xe5, 0x39, 0x35));
        adView.setTextColor(Color.WHITE);
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        // Dismisses after a fixed three seconds, and onAdSkip and onAdClicked are never called,
        // unlike GroMore, where the user's skip or close ends the splash.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(adView);
            listener.onAdDismiss();
        }, 3000);
    }
}
