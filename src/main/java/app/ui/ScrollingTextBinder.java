/*
 * Sets a title and optional extra text on two TextViews and reports their natural measured widths
 * through a four-argument callback. With no extra text, the callback gets the title width twice
 * interleaved with zeros, e.g. 120 gives (120, 0, 120, 0). Otherwise the extra view is made
 * visible and both widths go to an AnchorSubTextLayout, which runs immediately or is posted to the
 * extra view's queue.
 */
package app.ui;

import app.lambda.DispatchRunnable;

import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ScrollingTextBinder {
    public static final int DEFAULT_VALUE = 0;

    public static void bindScrollingText(String title, TextView titleView, CharSequence extra, TextView extraView, boolean postToView, final FourArgCallback callback) {
        // If either view is null nothing happens, not even the callback.
        if (titleView != null && extraView != null) {
            titleView.setText(title);
            if (extra == null || extra.length() == 0) {
                // A measure spec of 0 is UNSPECIFIED, so the width is the text's natural width
                // regardless of any parent constraint.
                titleView.measure(0, 0);
                int titleWidth = titleView.getMeasuredWidth();
                if (callback != null) {
                    callback.invoke(titleWidth, DEFAULT_VALUE, titleWidth, DEFAULT_VALUE);
                    return;
                }
                return;
            }
            extraView.setText(extra);
            ViewUtils5.setVisibility(extraView, 0);
            extraView.measure(DEFAULT_VALUE, DEFAULT_VALUE);
            titleView.measure(DEFAULT_VALUE, DEFAULT_VALUE);
            int extraWidth = extraView.getMeasuredWidth();
            int titleWidth = titleView.getMeasuredWidth();
            AnchorSubTextLayout layout = new AnchorSubTextLayout(postToView, extraView, titleWidth, extraWidth, titleView, callback);
            // Widths are measured before posting, so a posted layout uses values taken now, not at
            // run time.
            if (!postToView) {
                layout.invoke();
            } else {
                HandlerHook.viewPost(extraView, new DispatchRunnable((Object) layout, 90));
            }
        }
    }
}
