/*
 * A TuxTextView set up for one-line labels: wrap-content size in a LinearLayout, centered text,
 * end ellipsis, font token 102, minimum text size 12, and color from attribute zz.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SingleLineTextView extends TuxTextView {

    public SingleLineTextView(Context context) {
        super(context, null, 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ViewHelper.trackView(this);
        this.setLayoutParams(lp);
        this.setGravity(8388627);
        this.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        // An end ellipsis with one max line keeps long text to a single truncated line.
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setMaxLines(1);
        this.setTuxFont(102);
        this.setMinTextSize(12.0f);
        this.setTextColorRes(R.attr.zz);
    }
}
