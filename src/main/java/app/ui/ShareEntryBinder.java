/*
 * Routes clicks on the share entry view to the controller and resets shareEntryEvent on each bind.
 */
package app.ui;

import lambdas.MergedClickListener;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareEntryBinder implements FeedItemBinder2 {
    public final DescBottomController controller;

    public ShareEntryBinder(DescBottomController controller) {
        this.controller = controller;
        View rootView = controller.rootView;
        // The view is not stored; with no root view or no match, clicks are simply not wired.
        View entry = rootView != null ? rootView.findViewById(R.id.fb0) : null;
        if (entry != null) {
            ViewUtils5.bindClickOn(new MergedClickListener(controller, 72), entry);
        }
    }

    @Override
    public void bind(Aweme aweme) {
        controller.getViewModel().shareEntryEvent.setValue(null);
    }
}
