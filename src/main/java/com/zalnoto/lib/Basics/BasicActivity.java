/*
 * Base activity that gives each screen an AppUtils bound to itself and a HubsServices client. Both
 * are made in onCreate, so subclasses must call super.onCreate before using them. It handles the
 * action bar's Up item by finishing and passes other menu items to an optional MenuHandlers. It
 * also offers small helpers for intent extras, full screen and the soft keyboard.
 */
package com.zalnoto.lib.Basics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalnoto.icaptain.HubsServices.HubsServices;
import com.zalnoto.lib.CustomersControls.MenuHandlers;
import com.zalnoto.lib.Utilities.AppUtils;

/**
 * Base of the app's screens: their helpers, their server client and the Home button.
 */
public class BasicActivity extends AppCompatActivity {
    public AppUtils ap;
    public HubsServices mHubsServices;
    public MenuHandlers mMenuHandlers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ap = new AppUtils(this);
        mHubsServices = new HubsServices();
    }

    /**
     * Hides the title and status bars; call before setContentView.
     */
    public void FullScreenMode() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void DisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        // The action bar is null when the theme has none, and the call is then skipped.
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /**
     * The intent's extra under this key, or null.
     */
    public Object getIntentParams(String key) {
        Bundle extras = getIntent().getExtras();
        return extras == null ? null : extras.get(key);
    }

    public Activity getActivity() {
        return this;
    }

    public void hideKeyBoard() {
        // Only a focused view carries the window token the input manager needs; with no focus,
        // nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // mMenuHandlers stays null until a subclass sets it. The item still goes on to the default
        // handling either way.
        if (mMenuHandlers != null) mMenuHandlers.onClick(item);
        return super.onOptionsItemSelected(item);
    }
}
