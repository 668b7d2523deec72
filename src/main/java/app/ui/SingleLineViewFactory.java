/*
 * Supplies child views for a ViewSwitcher, which calls makeView once for each child it needs. Each
 * call builds a new single-line text view that ellipsizes at the end.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SingleLineViewFactory implements ViewSwitcher.ViewFactory {
    public final TextSwitcherBinder owner;
    public final Context context;

    public SingleLineViewFactory(TextSwitcherBinder textSwitcherBinder, Context context) {
        this.owner = textSwitcherBinder;
        this.context = context;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        Context context = this.context;
        // No view can be built without a context, so a null context fails on the first makeView
        // call.
        if (context == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        // 8388611 is Gravity.START.
        tuxTextView.setGravity(8388611);
        tuxTextView.setMaxLines(1);
        tuxTextView.setSingleLine();
        tuxTextView.setTextColor(ViewHelper3.resolveThemeColor(R.attr.a0u));
        // Visibility 8 is the value of View.GONE.
        ViewUtils5.applyVisibility(8, tuxTextView);
        tuxTextView.setTuxFont(71);
        tuxTextView.setTextColorRes(R.attr.a0u);
        return tuxTextView;
    }
}
