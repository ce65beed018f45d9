// Stand-in for the business SDK's WeChat sign-in (see ServiceManager), a sign-in service that isn't
// rebuilt: wxBind binds the account named by the settings wx.name and wx.avatar (an image address),
// or reports a bind error when wx.name is unset, and keeps it until wxUnbind.
package com.valrera.android.xsbusi;

import com.valrera.android.sdk.utils.WxHandler;

public class XSBusiSdk {
    private static String wxName;
    private static String wxAvatar;

    public static void wxBind(WxHandler.WXLoginResultCallback callback) {
        String name = System.getProperty("wx.name", "");
        if (name.isEmpty()) {
            callback.onWxBindError("no WeChat account is set");
            return;
        }
        wxName = name;
        wxAvatar = System.getProperty("wx.avatar", "");
        callback.onWxBindSuccess();
    }

    public static String getWxName() {
        return wxName;
    }

    public static String getWxAvatar() {
        return wxAvatar;
    }

    public static void wxUnbind() {
        wxName = null;
        wxAvatar = null;
    }
}
