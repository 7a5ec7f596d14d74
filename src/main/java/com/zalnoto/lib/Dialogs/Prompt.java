/*
 * Shows a text-input dialog from its constructor, with message as the label above the edit field.
 * Submit passes the typed text to callBack.Handler under the id "RS" and closes; Cancel closes
 * without calling back.
 */
package com.zalnoto.lib.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnoto.icaptain.R;
import com.zalnoto.lib.Utilities.CallBacks;

public class Prompt extends Dialog {

    public Prompt(Context context, String message, final CallBacks callBack) {

        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.prompt_dialog_message);

        // The editable field uses the id message, while the caption goes to messageAlert.
        final EditText  messageText = (EditText) findViewById(R.id.message);
        ((TextView) findViewById(R.id.messageAlert)).setText(message);

        Button btnSubmit = (Button) findViewById(R.id.ok);
        Button btnCancel = (Button) findViewById(R.id.cancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The text is sent as typed, so an empty field yields an empty string.
                    callBack.Handler("RS",messageText.getText().toString());
                }

                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        show();
    }
}
