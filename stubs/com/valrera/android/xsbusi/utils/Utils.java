// Stand-in for the business SDK's Utils (see ServiceManager).
package com.valrera.android.xsbusi.utils;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
