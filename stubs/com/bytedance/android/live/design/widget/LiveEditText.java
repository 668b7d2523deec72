// Stands for the live design kit's text field: an EditText in the kit's style.
package com.bytedance.android.live.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LiveEditText extends AppCompatEditText {
    public LiveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
