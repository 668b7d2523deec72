package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Always returns the captured target, the same reference on each call.
 */
public final class TargetReturnA extends Lambda implements Function0 {
    public final AssemType $target;

    public TargetReturnA(AssemType assemType) {
        super(0);
        this.$target = assemType;
    }

    @Override
    public final Object invoke() {
        return this.$target;
    }
}
