package com.zalnoto.lib.Basics;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalnoto.icaptain.HubsServices.HubsServices;
import com.zalnoto.lib.Utilities.AppUtils;

/**
 * Base of the app's fragments: they use the helpers and server client of their activity. A
 * fragment that Android recreates with its empty constructor makes its own.
 */
public class BasicFragment extends Fragment {
    public AppUtils ap;
    public HubsServices mHubsServices;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Helpers already set before attaching are kept; otherwise both are made here, and context
        // must be an Activity.
        if (ap == null) {
            ap = new AppUtils((Activity) context);
            mHubsServices = new HubsServices();
        }
    }
}
