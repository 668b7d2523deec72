/*
 * Immutable holder that keeps together a shown popup window, its config, the anchor view and the x
 * and y offsets it was placed with.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

public final class ShownTips {
    public final PopupWindow window;
    public final TipsConfig config;
    public final View anchor;
    public final int offsetX;
    public final int offsetY;

    public ShownTips(PopupWindow window, TipsConfig config, View anchor, int offsetX, int offsetY) {
        this.window = window;
        this.config = config;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
