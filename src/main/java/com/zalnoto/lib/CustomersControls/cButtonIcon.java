/*
 * Another Button subclass with no added behaviour; its constructors only call Button's.
 */
package com.zalnoto.lib.CustomersControls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class cButtonIcon extends Button {

    public cButtonIcon(Context context) {
        super(context);
    }

    public cButtonIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
