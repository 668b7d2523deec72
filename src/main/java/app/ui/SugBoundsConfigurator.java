/*
 * Function1 callback that fills a BubbleConfig3 for a sug bubble. It sets draw type 1, a color
 * from the theme attribute R.attr.tu, a radius from the assem's sug width ratio and no margin
 * rect. Padding is zero on the left, the given top and bottom, and 14 dp on the right. The given
 * width becomes the bubble width, and indentation is set to zero.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SugBoundsConfigurator extends LambdaBase implements Function1 {
    public final TakoSugAssem assem;
    public final int top;
    public final int bottom;
    public final float indentation;

    @Override
    public final Object invoke(Object argument) {
        BubbleConfig3 cfg = (BubbleConfig3) argument;
        cfg.drawType = 1;
        cfg.color = assem.getThemeColor(R.attr.tu);
        cfg.radius = assem.getSugWidthRatio();
        cfg.marginRect = null;
        cfg.paddingRect = new Rect(0, top, DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(14))), bottom);
        // The cast truncates, so a target width of 120.7f yields a bubble width of 120.
        cfg.bubbleWidth = (int) indentation;
        cfg.indentation = 0.0f;
        return Unit.INSTANCE;
    }

    public SugBoundsConfigurator(TakoSugAssem assem, int nightModePaddingTop, int paddingBottom, float targetWidth) {
        super(1);
        this.assem = assem;
        this.top = nightModePaddingTop;
        this.bottom = paddingBottom;
        this.indentation = targetWidth;
    }
}
