/*
 * Callback that applies a scale factor to a DraggableFrameLayout and reports it, but only while
 * the layout has an onScaleChange listener. A factor is used only if it lies in [0.66, 1.5] and
 * the scaled width does not exceed the screen width; other factors are ignored. The same factor
 * goes to both axes before the listener is called.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleGestureBinder extends LambdaBase implements Function1 {
    public final DraggableFrameLayout view;

    public ScaleGestureBinder(DraggableFrameLayout draggableFrameLayout) {
        super(1);
        this.view = draggableFrameLayout;
    }

    @Override
    public Object invoke(Object p1) {
        // E.g. a 600 px wide view on a 1080 px screen accepts 1.5 (900 px), while an 800 px view
        // rejects it (1200 px).
        float v = ((Number) p1).floatValue();
        // Without a listener, nothing is scaled at all.
        if (this.view.getOnScaleChange() != null) {
            View target = this.view;
            // only scales within range that keep the view narrower than the screen are applied
            if (!(v > 1.5f) && !(v < 0.66f) && !(target.getWidth() * v > DisplayUtils.getScreenWidth())) {
                View scaledView = this.view;
                ViewHelper.ensureAttached(scaledView);
                scaledView.setScaleX(v);
                View scaledView2 = this.view;
                ViewHelper.ensureAttached(scaledView2);
                scaledView2.setScaleY(v);
                // The listener is told only after both axes have been set.
                Function1<Float, Unit> onScaleChange = this.view.getOnScaleChange();
                if (onScaleChange != null) {
                    onScaleChange.invoke(Float.valueOf(v));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
