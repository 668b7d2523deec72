/*
 * Produces a rectangle for the window's top strip: origin 0,0, full window width, and a height
 * equal to the handle view's status bar height, recomputed on each invoke.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import kotlin.jvm.functions.Function0;

public final class SearchStatusBarRectFactory extends Lambda implements Function0 {

    public final StatusBarHandleView handleView;
    public final Context context;

    public SearchStatusBarRectFactory(final Context context, final StatusBarHandleView handleView) {
        super(0);
        this.context = context;
        this.handleView = handleView;
    }

    @Override
    public final Object invoke() {
        int screenWidth = WindowWidthUtils.getWindowWidth(this.context);
        // Example: a window 1080 pixels wide with a 63-pixel status bar gives Rect(0, 0, 1080,
        // 63).
        return new Rect(0, 0, screenWidth, this.handleView.getStatusBarHeight());
    }
}
