package com.zalnoto.lib.CustomersControls;

import android.view.View;

/**
 * Click handler bound to layouts; it receives the clicked view and the row's or screen's model.
 */
public abstract class ButtonHandlers {

    /**
     * The clicked view is passed in, so one handler can tell several buttons apart.
     */
    public abstract void onClick(View view, Object data);
}
