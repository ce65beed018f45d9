package com.valrera.android.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class SafeToast {

    /**
     * Shows the toast on the main thread, whichever thread calls this.
     */
    public static void show(Context context, String msg, int duration) {
        // The posted toast holds only the application context, never the caller's activity.
        Context appContext = context.getApplicationContext();
        // This is posted even from the main thread, so the toast appears after the current work.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, msg, duration).show());
    }
}
