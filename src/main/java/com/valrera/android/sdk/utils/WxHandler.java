package com.valrera.android.sdk.utils;

public class WxHandler {

    /**
     * Told how a WeChat bind ended.
     */
    public interface WXLoginResultCallback {
        void onWxBindSuccess();

        void onWxBindError(String msg);
    }
}
