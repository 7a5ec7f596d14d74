package com.zalnoto.lib.notifyutil;

import android.content.Context;

/**
 * Holds the application context for notifications.
 */
public class NotifyUtil {
    /**
     * Null until init is called; code that reads it before then gets null.
     */
    public static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
