/*
 * Text view that draws its text twice: first as a 0.5 dp outline, then as a normal fill pass on
 * top.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public final class StrokeTextView extends ScalableTextView {

    public StrokeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(DisplayUtils.dp(0.5f));
        super.onDraw(canvas);
        // Resets width and style so the second pass fills the glyphs and later draws start from
        // fill.
        getPaint().setStrokeWidth(0.0f);
        getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
