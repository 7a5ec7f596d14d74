package com.zalnoto.lib.CustomersControls;

import android.view.MenuItem;

/**
 * Receives the option menu items an activity does not handle itself.
 */
public abstract class MenuHandlers {

    /**
     * BasicActivity calls this for every item except Home, then still hands it to the framework.
     */
    public abstract void onClick(MenuItem item);
}
