package com.zalnoto.lib.Basics;

import android.support.v4.app.Fragment;

import com.zalnoto.icaptain.HubsServices.HubsServices;
import com.zalnoto.lib.Utilities.AppUtils;

/**
 * Base of the app's fragments: they use the helpers and server client of their activity.
 */
public class BasicFragment extends Fragment {
    public AppUtils ap;
    public HubsServices mHubsServices;
}
