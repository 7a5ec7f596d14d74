/*
 * Builds and immediately shows a one-button message dialog from its constructor: the text goes
 * into the message view, and tapping OK runs the callback's ok() before dismissing. The window is
 * widened through AppUtils and given a transparent background.
 */
package com.zalnoto.lib.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalnoto.icaptain.R;
import com.zalnoto.lib.Utilities.AppUtils;

public class Alert extends Dialog {

    /**
     * context must be an Activity, since it is cast for the width change; cb may be null, and
     * cancel() is never called here.
     */
    public Alert(final Context context, final String msg, final onClick cb) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_message);

        final TextView message = (TextView) findViewById(R.id.message);
        final Button   ok = (Button) findViewById(R.id.ok);

        message.setText(msg);

        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (cb != null) cb.ok();

                dismiss();
            }
        });

        AppUtils.changeDialogWidth(this, false, (Activity) context);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        show();
    }
}
