/*
 * Process-wide static holder for the application context and app id, read when config and stat
 * request URLs are built; getPackageName yields an empty string until setAppContext has supplied a
 * context.
 */
package com.elvatix.adunion.context;

import android.content.Context;

public class AppInfo {

    private static Context appContext;
    private static String appId;// 由 SDK 初始化时设置

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getPackageName() {
        if (appContext == null) {
            return "";
        }
        return appContext.getPackageName();
    }

    public static String getVersion() {
        return "1.3.0";
    }

    public static String getAppId() {
        return appId;
    }
}
