/*
 * Shows a two-button confirmation dialog as soon as it is constructed, routing OK to callBack.ok()
 * and Cancel to callBack.cancel(), each followed by dismiss(). Width and transparent background
 * are set the same way as in the one-button message dialog.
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

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(final Context context, String txt, final onClick callBack) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog_message);

        final TextView message = (TextView) findViewById(R.id.message);
        final Button   cancel  = (Button) findViewById(R.id.cancel);
        final Button   ok      = (Button) findViewById(R.id.ok);

        message.setText(txt);

        // With no callback only OK stays visible, so the dialog acts as a plain notice that just
        // closes.
        if (callBack == null) {
            cancel.setVisibility(View.GONE);
        }



        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (callBack != null) callBack.ok();

                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (callBack != null) callBack.cancel();

                dismiss();
            }
        });

        // The cast requires context to be an Activity, or construction throws ClassCastException.
        AppUtils.changeDialogWidth(this, false, (Activity) context);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        show();
    }
}
