/*
 * Function reference bound to a stroke panel that takes two arguments. invoke casts them to an
 * adjustment type and a number, passes the float value to the panel's reportAdjustStroke and
 * returns Unit. A wrong-typed argument throws ClassCastException, and a null number throws
 * NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StrokeSliderEndHandler extends FunctionReferenceBase implements Function2 {
    public StrokeSliderEndHandler(CutoutStrokePanel cutoutStrokePanel) {
        super(2, cutoutStrokePanel, CutoutStrokePanel.class, "onSliderChangeEnd", "onSliderChangeEnd(Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/cutout/newstyle/stroke/adjust/CutoutStrokeAdjustType;F)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((CutoutStrokePanel) this.receiver).reportAdjustStroke((AdjustType2) p1, ((Number) p2).floatValue());
        return Unit.INSTANCE;
    }
}
