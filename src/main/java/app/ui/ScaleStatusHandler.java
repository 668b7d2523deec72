/*
 * Reacts to a layout's scale status. The flag is forwarded to the layout's onScaleStatusChange
 * listener if one is set, and when the flag is false the layout's current position is clamped and
 * written back as its translation.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleStatusHandler extends LambdaBase implements Function1 {
    public final DraggableFrameLayout layout;

    public ScaleStatusHandler(DraggableFrameLayout draggableFrameLayout) {
        super(1);
        this.layout = draggableFrameLayout;
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Function1<Boolean, Unit> onScaleStatusChange = this.layout.getOnScaleStatusChange();
        if (onScaleStatusChange != null) {
            onScaleStatusChange.invoke(Boolean.valueOf(booleanValue));
        }
        if (!booleanValue) {
            DraggableFrameLayout draggableFrameLayout = this.layout;
            // getX() and getY() return left plus translation. The clamped pair is then applied
            // with setTranslationX and setTranslationY before listeners are notified.
            Pair<Float, Float> pair = draggableFrameLayout.clampPosition(draggableFrameLayout.getX(), this.layout.getY());
            float x = pair.getFirst().floatValue();
            float y = pair.getSecond().floatValue();
            ViewHooks.onSetTranslation(this.layout);
            this.layout.setTranslationX(x);
            ViewHooks.onSetTranslation(this.layout);
            this.layout.setTranslationY(y);
            this.layout.notifyPositionChanged(null);
        }
        return Unit.INSTANCE;
    }
}
