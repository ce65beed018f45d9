// Stand-in for GroMore's mediation SDK (com.bytedance.msdk), an ad service that can't be had here:
// only the members this app calls. A load answers on the main looper, filled unless the setting
// ad.nofill is true.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.AdError;

import java.util.function.Consumer;

public class GMMediationAdSdk {
    private static String appId;

    public static void initialize(Context context, GMAdConfig config) {
        appId = config.appId;
    }

    /** Answers one ad load of this stand-in; a load before initialize fails as it would with GroMore. */
    public static void answerLoad(String placementId, Runnable onFilled, Consumer<AdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null) {
                onFailed.accept(new AdError("GMMediationAdSdk is not initialised"));
            } else if (Boolean.getBoolean("ad.nofill")) {
                onFailed.accept(new AdError("no fill"));
            } else {
                Log.i("GroMore", "ad filled: " + placementId);
                onFilled.run();
            }
        });
    }
}
