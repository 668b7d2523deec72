/*
 * Sizes a view as one square cell of a four-column grid with three 1.5dp gaps across the screen
 * width. It writes that size into the view's existing layout params and returns it.
 */
package app.ui;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

public final class SquareImageSizer {
    public static final Size applySquareSize(View view) {
        float spacing = ViewVisibility4.dipToPixels(1.5f, view.getContext());
        // At 1080 px wide and density 3, spacing is 4.5, so each side is (1080 - 13.5) / 4 =
        // 266.625, truncated to 266.
        int screenWidth = (int) ((ViewVisibility4.getScreenWidth(view.getContext())
                - 3 * spacing) / 4);
        Size size = new Size(screenWidth, screenWidth);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size.getWidth();
        params.height = size.getHeight();
        return size;
    }
}
