/*
 * Per-activity helper that wraps one Activity and a settings store. It uses the activity as
 * context to start screens, show alerts, toasts and a single loading dialog, and delay work onto
 * the main thread. Its static methods need no instance: number parsing that accepts Arabic-Indic
 * digits, rounding, random ids and dialog sizing. They also include a location flow in which
 * checkGPSPermission asks for access and getMyLocation delivers one fix to a CallBacks.
 */
package com.zalnoto.lib.Utilities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.zalnoto.icaptain.R;
import com.zalnoto.lib.Dialogs.Alert;
import com.zalnoto.lib.Dialogs.ConfirmDialog;
import com.zalnoto.lib.Dialogs.onClick;

import java.io.Serializable;
import java.util.Map;
import java.util.Random;

/**
 * Helpers for one activity (navigation, dialogs, toasts, settings) and static number helpers.
 */
public class AppUtils {
    public static Context GlContext;
    private static final Random sRandom = new Random();

    public SharedPreferencesManager spm;
    private final Activity mActivity;
    private ProgressDialog mLoading;

    public AppUtils(Activity activity) {
        mActivity = activity;
        // The settings store is tied to this activity's context.
        spm = new SharedPreferencesManager(activity);
    }

    public void StartActivity(Class<?> activityClass) {
        StartActivity(activityClass, null);
    }

    /**
     * Each map entry becomes an extra of the intent.
     */
    public void StartActivity(Class<?> activityClass, Map<String, Object> params) {
        Intent intent = new Intent(mActivity, activityClass);
        if (params != null) {
            Bundle extras = new Bundle();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Integer and String values get typed extras. Any other value must be
                // Serializable, since it is cast before it is stored.
                if (param.getValue() instanceof Integer) extras.putInt(param.getKey(), (Integer) param.getValue());
                else if (param.getValue() instanceof String) extras.putString(param.getKey(), (String) param.getValue());
                else extras.putSerializable(param.getKey(), (Serializable) param.getValue());
            }
            intent.putExtras(extras);
        }
        mActivity.startActivity(intent);
    }

    /**
     * Calls callBacks.Handler() on the main thread after the delay.
     */
    public void Handler(final CallBacks callBacks, int milliseconds) {
        // Posting on the main looper runs the callback on the UI thread whatever thread calls
        // this. No handle is kept to cancel it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callBacks.Handler();
            }
        }, milliseconds);
    }

    public void Alert(String message, onClick callBack) {
        new Alert(mActivity, message, callBack);
    }

    public void Confirm(String message, onClick callBack) {
        new ConfirmDialog(mActivity, message, callBack);
    }

    public void Toast(int message) {
        Toast(mActivity.getString(message));
    }

    public void Toast(String message) {
        android.widget.Toast.makeText(mActivity, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void Loading() {
        Loading(R.string.loading);
    }

    public void Loading(int message) {
        // Closes any dialog still open, so only one loading dialog is tracked at a time.
        LoadingDismiss();
        // The dialog is indeterminate and not cancelable, so the user cannot dismiss it;
        // LoadingDismiss must be called.
        mLoading = ProgressDialog.show(mActivity, null, mActivity.getString(message), true, false);
    }

    public void LoadingDismiss() {
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
        mLoading = null;
    }

    public int IntVal(Object value) {
        // String.valueOf turns null into "null", which fails to parse, so null gives 0.
        return sIntVal(String.valueOf(value));
    }

    public static void sLog(String message) {
        Log.d("iCaptain", String.valueOf(message));
    }

    public static int getRandomNumber() {
        // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE - 2. Adding 1 shifts that to 1 to MAX_VALUE
        // - 1, so zero never comes out.
        return sRandom.nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    public static double rnd2(double value) {
        // Rounds to two decimals: 3.14159 becomes 314.159, which rounds to 314 and divides back to
        // 3.14.
        return Math.round(value * 100) / 100.0;
    }

    /**
     * 0 for text that does not parse; Arabic-Indic digits count as 0-9.
     */
    public static float sFloatVal(String value) {
        try {
            // Null input makes trim throw, and the catch turns that into 0, like any unparseable
            // text.
            return Float.parseFloat(sArabicNumbers(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int sIntVal(String value) {
        // The cast truncates toward zero: "12.9" gives 12 and "-3.7" gives -3.
        return (int) sFloatVal(value);
    }

    /**
     * Turns Arabic-Indic and Persian digits into 0-9; null stays null.
     */
    public static String sArabicNumbers(String value) {
        if (value == null) return null;
        StringBuilder builder = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            // Subtracting the block's zero character gives the digit's value, 0 to 9, which is
            // then added to '0'.
            if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + c - '\u0660');
            else if (c >= '\u06F0' && c <= '\u06F9') c = (char) ('0' + c - '\u06F0');
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Full width, or nine tenths of the screen's width.
     */
    public static void changeDialogWidth(Dialog dialog, boolean fullWidth, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // On a 1080 px wide screen the narrow case gives 972 px; the height wraps the content.
        int width = fullWidth ? WindowManager.LayoutParams.MATCH_PARENT : (int) (metrics.widthPixels * 0.9);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * True when the location permission is missing; it is then asked for.
     */
    public static boolean checkGPSPermission(Activity activity) {
        // Only fine location is checked, but both fine and coarse are requested below.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            return false;
        // Request code 1. The answer arrives later in the activity's onRequestPermissionsResult,
        // so a true return means the caller must wait for it.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        return true;
    }

    /**
     * Hands the last known location, or else the next one, to callBacks.Handler("Location", location).
     */
    public static void getMyLocation(Activity activity, final CallBacks callBacks) {
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are tried. The first one with a cached fix wins and ends the
            // call.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    callBacks.Handler("Location", location);
                    return;
                }
            }
            // With no cached fix, GPS updates with no time or distance limit start on the main
            // looper. The listener removes itself after the first fix, so the callback fires once.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    manager.removeUpdates(this);
                    callBacks.Handler("Location", location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without location permission the calls throw SecurityException. It is only logged,
            // and the callback is never called.
            sLog(e.getMessage());
        }
    }
}
