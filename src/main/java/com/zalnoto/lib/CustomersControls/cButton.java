/*
 * Button subclass that adds no behaviour; both constructors pass straight to Button.
 */
package com.zalnoto.lib.CustomersControls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class cButton extends Button {

    public cButton(Context context) {
        super(context);
    }

    public cButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
