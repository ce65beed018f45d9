package com.valrera.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ChannelTools {
    private static String channel;

    /**
     * Reads the CHANNEL meta-data the app is packaged with; the app's start calls this.
     */
    public static void init(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest has none. getString gives null for a value that
            // is not a string, such as a numeric CHANNEL.
            channel = metaData == null ? null : metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            channel = null;
        }
    }

    /**
     * The channel the app is packaged for; null before init or without the meta-data.
     */
    public static String getChannel() {
        return channel;
    }
}
