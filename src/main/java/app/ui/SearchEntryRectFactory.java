/*
 * Computes a small rectangle centered horizontally in the window, 36dp wide and reaching from 2dp
 * to 6dp below the top.
 */
package app.ui;

import android.content.Context;
import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

public final class SearchEntryRectFactory extends Lambda implements Function0 {

    public final Context context;

    public SearchEntryRectFactory(final Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Half the window width is the horizontal center; with an odd width, integer division
        // drops the half pixel.
        int screenWidth = WindowWidthUtils.getWindowWidth(this.context) / 2;
        float divisor = 2;
        float centerX = screenWidth;
        Integer handleWidth = Integer.valueOf(36);
        // Example at density 3 with a 1080px window: the center is 540 and the half width is 54,
        // so the rectangle is left 486, top 6, right 594, bottom 18.
        return new RectF(centerX - DimenUtils.dp2px(handleWidth) / divisor, DimenUtils.dp2px(Integer.valueOf(2)),
                centerX + DimenUtils.dp2px(handleWidth) / divisor, DimenUtils.dp2px(Integer.valueOf(6)));
    }
}
