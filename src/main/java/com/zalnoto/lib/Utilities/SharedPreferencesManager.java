package com.zalnoto.lib.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings.
 */
public class SharedPreferencesManager {
    private final SharedPreferences mPreferences;

    public SharedPreferencesManager(Context context) {
        // One private file named after the package holds all keys.
        mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void SetData(String key, String value) {
        // apply writes in the background; the value can be read back from these preferences at
        // once.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Null when the key was never set.
     */
    public String getDataString(String key) {
        return mPreferences.getString(key, null);
    }

    /**
     * 0 when the key was never set.
     */
    public int getDataInt(String key) {
        // SetData stores only strings, and getInt on a key holding a string throws.
        return mPreferences.getInt(key, 0);
    }
}
