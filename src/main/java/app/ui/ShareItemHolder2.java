/*
 * Generic view holder over a ready-made view whose bind does nothing, leaving contents as built.
 */
package app.ui;

import android.view.View;

public final class ShareItemHolder2<ITEM> extends BaseShareViewHolder<ITEM> {
    public ShareItemHolder2(View view) {
        super(view);
    }

    @Override
    public final void bind(ITEM item, ITEM item2, int i, ActivityStatusParams activityStatusParams) {
    }
}
