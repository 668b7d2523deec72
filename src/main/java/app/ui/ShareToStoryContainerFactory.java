/*
 * Creates the full-width container view that hosts the share-to-story component.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class ShareToStoryContainerFactory {
    public static final VisibilityFrameLayout createContainer(Context context) {
        VisibilityFrameLayout visibilityFrameLayout = new VisibilityFrameLayout(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // The view is attached to the tracker before its layout params are set.
        ViewAttachTracker.attach(visibilityFrameLayout);
        visibilityFrameLayout.setLayoutParams(layoutParams);
        return visibilityFrameLayout;
    }
}
