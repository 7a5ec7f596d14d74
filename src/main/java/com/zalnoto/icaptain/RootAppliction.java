/*
 * Application subclass that runs once when the process starts. It logs startup, initializes the
 * Sugar ORM database context and the notification helper, and stores itself in AppUtils.GlContext
 * for static access to the context.
 */
package com.zalnoto.icaptain;

import android.app.Application;

import com.zalnoto.lib.Utilities.AppUtils;
import com.zalnoto.lib.notifyutil.NotifyUtil;
import com.orm.SugarContext;

public class RootAppliction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.sLog("App Starting .. ");
        SugarContext.init(this);
        NotifyUtil.init(getApplicationContext());
        AppUtils.GlContext = this;
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }
}
