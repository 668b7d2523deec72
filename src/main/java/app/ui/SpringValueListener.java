/*
 * Spring property whose value lives in a shared MovementScore. Each set stores the fraction, maps
 * it between the ColorValue's start and end colors through the animator's adapter, and passes the
 * resulting int to the optional color callback.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SpringValueListener extends SpringValueBase {
    public final SpringAnimatorSet animator;
    public final ColorValue colorValue;
    public final MovementScore score;

    @Override
    public float getValue(Object obj) {
        // The object argument is ignored; the value always comes from the shared score.
        return this.score.element;
    }

    @Override
    public void setValue(float f, Object obj) {
        this.score.element = f;
        int intValue = ((Number) this.animator.adapter.evaluate(f, Integer.valueOf(this.colorValue.startColor), Integer.valueOf(this.colorValue.endColor))).intValue();
        Function1 function1 = this.colorValue.callback;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(intValue));
        }
    }

    public SpringValueListener(MovementScore movementScore, SpringAnimatorSet springAnimatorSet, ColorValue colorValue) {
        this.score = movementScore;
        this.animator = springAnimatorSet;
        this.colorValue = colorValue;
    }
}
