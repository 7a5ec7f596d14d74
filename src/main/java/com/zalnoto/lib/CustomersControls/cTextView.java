/*
 * TextView subclass with no added behaviour; the binding classes cast their text views to it.
 */
package com.zalnoto.lib.CustomersControls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class cTextView extends TextView {

    public cTextView(Context context) {
        super(context);
    }

    public cTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
