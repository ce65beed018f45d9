package com.valrera.android.sdk.utils;

import android.util.Log;

import com.valrera.android.xsbusi.XSBusiSdk;

/**
 * The SDK's bridge to its host: events go to the log (no analytics host runs here), and the
 * WeChat account is the one XSBusiSdk has bound.
 */
public class UnityNative {
    /**
     * Tests read the events back by this tag.
     */
    private static final String TAG = "UnityNative";

    public static void OnEvent(String event) {
        Log.i(TAG, event);
    }

    public static boolean hasRegister() {
        // Any non-null name counts as registered, an empty one included.
        return XSBusiSdk.getWxName() != null;
    }

    public static String getUserWxName() {
        return XSBusiSdk.getWxName();
    }

    public static String getUserWxAvatar() {
        return XSBusiSdk.getWxAvatar();
    }

    public static void onUnRegisterWx() {
        XSBusiSdk.wxUnbind();
    }
}
