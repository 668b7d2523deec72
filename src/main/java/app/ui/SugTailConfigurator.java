/*
 * Function1 callback that fills a BubbleConfig3 for a sug tail bubble. It uses draw type 1, the
 * theme color R.attr.za, the assem's sug width ratio as radius and 12 dp padding.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SugTailConfigurator extends LambdaBase implements Function1 {
    public final TakoSugAssem assem;
    public final int left;
    public final float width;

    @Override
    public final Object invoke(Object argument) {
        BubbleConfig3 cfg = (BubbleConfig3) argument;
        cfg.drawType = 1;
        cfg.color = assem.getThemeColor(R.attr.za);
        cfg.radius = assem.getSugWidthRatio();
        // Pad layouts get no margin rect; otherwise only the left side gets a margin, in pixels.
        cfg.marginRect = assem.isPadLayout() ? null : new Rect(left, 0, 0, 0);
        cfg.padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
        // The cast truncates, so a half width of 99.9f becomes 99.
        cfg.bubbleWidth = (int) width;
        return Unit.INSTANCE;
    }

    public SugTailConfigurator(TakoSugAssem assem, int leftMarginPx, float halfWidth) {
        super(1);
        this.assem = assem;
        this.left = leftMarginPx;
        this.width = halfWidth;
    }
}
