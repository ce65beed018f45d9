// Stand-in for TopOn's ad SDK (com.anythink), an ad service that can't be had here: only the members
// this app calls. A load answers on the main looper, filled unless the setting ad.nofill is true.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class ATSDK {
    private static String appId;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    /** Answers one ad load of this stand-in; a load before init fails as it would with TopOn. */
    public static void answerLoad(String placementId, Runnable onFilled, Consumer<AdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null) {
                onFailed.accept(new AdError("ATSDK is not initialised"));
            } else if (Boolean.getBoolean("ad.nofill")) {
                onFailed.accept(new AdError("no fill"));
            } else {
                Log.i("TopOn", "ad filled: " + placementId);
                onFilled.run();
            }
        });
    }
}
