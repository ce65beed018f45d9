// Stand-in for TopOn's splash ad (see ATSDK): a shown splash puts a plain ad view in the container,
// reports its show, and after three seconds removes the view and reports its dismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Activity activity, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ATSDK.answerLoad(placementId, () -> {
            ready = true;
            // isTimeout is always false here, and onAdLoadTimeout is never called, unlike TopOn,
            // which reports loads that outlast its timeout.
            listener.onAdLoaded(false);
        }, listener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        TextView adView = new TextView(activity);
        adView.setText("TopOn 开屏广告");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        adView.setTextColor(Color.WHITE);
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ATAdInfo info = new ATAdInfo();
        listener.onAdShow(info);
        // Dismisses after a fixed three seconds and never calls onAdClick; TopOn dismisses when
        // the shown ad ends or is skipped.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(adView);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, 3000);
    }
}
