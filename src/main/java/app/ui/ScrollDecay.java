/*
 * Nested-scroll handler that splits pre-scroll on the low, second component of delta between the
 * scope holder and the page layout, reading all three holders afresh on each call. Post-scroll
 * returns 0L, and both fling hooks return new ZeroFactory results without reading their arguments.
 */
package app.ui;

import X._03KS;

import kotlin.jvm.functions.Function0;

public final class ScrollDecay implements NestedScrollHandler {
    public final ValueHolder2<CoroutineScopeHolder> scopeHolder;
    public final ValueHolder2<PageLayout> pageLayout;
    public final ValueHolder2<Function0<Boolean>> bounceCheck;

    public ScrollDecay(MutableValueHolder scopeHolder, MutableValueHolder pageLayout, MutableValueHolder bounceCheck) {
        this.scopeHolder = scopeHolder;
        this.pageLayout = pageLayout;
        this.bounceCheck = bounceCheck;
    }

    @Override
    public final long dispatchPreScroll(int source, long delta) {
        CoroutineScopeHolder scopeValue = this.scopeHolder.getValue();
        PageLayout pageLayoutImpl = this.pageLayout.getValue();
        float x = Float.intBitsToFloat((int) (delta & 4294967295L));
        float consumed;

        // For negative scroll, the scope consumes first and the page layout gets what remains,
        // unless bounceCheck reports true, in which case only the layout is asked. E.g. x = -30
        // with the scope taking 20 leaves 10 for the layout; if the layout takes all 10, the
        // result packs -30.
        if (x < 0) {
            float absX = -x;
            if (!this.bounceCheck.getValue().invoke().booleanValue()) {
                consumed = scopeValue.getScrollDelta(absX);
                float remaining = absX - consumed;
                if (remaining > 0) {
                    consumed += pageLayoutImpl.getScrollDelta(remaining);
                }
            } else {
                consumed = pageLayoutImpl.getScrollDelta(absX);
            }
            float dx = -consumed;
            return ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(dx) & 4294967295L);
        }

        // Zero or NaN fails x > 0, so nothing is consumed.
        if (!(x > 0)) {
            return 0L;
        }

        if (pageLayoutImpl.isAtLimit()) {
            return 0L;
        }

        // Positive scroll goes only to the scope, and only while the page layout is not at its
        // limit.
        float consumed2 = -scopeValue.getScrollDelta(-x);
        return ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(consumed2) & 4294967295L);
    }

    @Override
    public final long dispatchPostScroll(int source, long consumed, long available) {
        return 0L;
    }

    @Override
    public final Object onPreFling(long velocity, _03KS continuation) {
        return ZeroFactory.newZeroVelocity();
    }

    @Override
    public final Object onPostFling(long consumed, long available, _03KS continuation) {
        return ZeroFactory.newZeroValue();
    }
}
