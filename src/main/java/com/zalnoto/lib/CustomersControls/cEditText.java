package com.zalnoto.lib.CustomersControls;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalnoto.lib.Basics.BasicAdapter;

public class cEditText extends EditText {
    private BasicAdapter mAdapter;
    private TextWatcher mFilterWatcher;

    public cEditText(Context context) {
        super(context);
    }

    public cEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Filters the adapter's rows by the typed text as the user types. A later call moves the
     * filter to the new adapter and applies the current text to it.
     */
    public void adapterFilter(BasicAdapter adapter) {
        mAdapter = adapter;
        // One watcher only, so repeated calls never stack listeners; it reads mAdapter at each
        // edit, so it follows the latest adapter.
        if (mFilterWatcher == null) {
            mFilterWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every change, including setText from code.
                    mAdapter.filter(s.toString());
                }
            };
            addTextChangedListener(mFilterWatcher);
        }
        // Empty text is not applied, so the new adapter keeps the rows it has.
        if (getText().length() > 0) adapter.filter(getText().toString());
    }
}
