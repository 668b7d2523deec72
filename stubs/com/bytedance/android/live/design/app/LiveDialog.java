package com.bytedance.android.live.design.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stands for the live SDK's design kit dialog (a stub: the kit is not served): a dialog with a
 * title and a message text.
 */
public class LiveDialog extends Dialog {
    private CharSequence message;

    public LiveDialog(Context context) {
        super(context);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (message != null) {
            TextView text = new TextView(getContext());
            text.setText(message);
            setContentView(text);
        }
    }
}
