/*
 * Function reference bound to a stroke panel that takes three arguments. invoke casts them to an
 * adjustment type, a number and a boolean, calls the panel's updateSliderValue and returns Unit.
 * An argument of the wrong type throws ClassCastException, and a null number or boolean throws
 * NullPointerException on unboxing.
 */
package app.ui;

import kotlin.Unit;

public final class StrokeAdjustSliderHandler extends FunctionReferenceBase implements ThreeArgCallback {
    public StrokeAdjustSliderHandler(CutoutStrokePanel cutoutStrokePanel) {
        super(3, cutoutStrokePanel, CutoutStrokePanel.class, "onSliderChange", "onSliderChange(Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/cutout/newstyle/stroke/adjust/CutoutStrokeAdjustType;FZ)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ((CutoutStrokePanel) this.receiver).updateSliderValue((AdjustType2) p1, ((Number) p2).floatValue(), ((Boolean) p3).booleanValue());
        return Unit.INSTANCE;
    }
}
