package com.zensanor.android.fyqq.shell.utils;

import android.content.Context;

public class ImageUtil {

    /**
     * Id of the drawable named by a bean's picture; 0, which shows nothing, when there is none.
     */
    public static int getResource(Context context, String name) {
        // Only the drawable type of this package is searched, so a mipmap of the same name is not
        // found.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
