/*
 * Dims a ViewMoreViewHolder's content on highlight: alpha 0.2 when highlight turns on and 1.0 when
 * it turns off. The change goes to the styled view under the new device style, or else to the
 * default view, and is skipped if that view is null; the jpm icon always gets it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SuggestTouchListener extends HighlightBase {

    public final ViewMoreViewHolder holder;
    public final View rootView;

    public SuggestTouchListener(ViewMoreViewHolder holder, View rootView,
                                Context context) {
        super(context);
        this.holder = holder;
        this.rootView = rootView;
    }

    @Override
    public final void onHighlightChanged(final boolean highLight) {
        // The style is read on each call rather than stored.
        View view = DeviceConfig.isNewStyle()
                ? holder.styledView : holder.defaultView;
        if (highLight) {
            if (view != null) {
                ViewUtils5.setViewAlpha(view, 0.2F);
            }
            ViewUtils5.setIconAlpha(
                    rootView.findViewById(R.id.jpm), 0.2F);
        } else {
            if (view != null) {
                ViewUtils5.setViewAlpha(view, 1.0F);
            }
            ViewUtils5.setIconAlpha(
                    rootView.findViewById(R.id.jpm), 1.0F);
        }
    }

}
