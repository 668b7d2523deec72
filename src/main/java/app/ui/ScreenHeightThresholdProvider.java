/*
 * Lazy initializer for LongPressTouchDelegate's bottom threshold: the screen width minus 30 dp
 * converted by ViewUtils, computed from the delegate view's context when first needed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScreenHeightThresholdProvider extends LambdaBase implements Function0 {
    public final LongPressTouchDelegate touchDelegate;

    public ScreenHeightThresholdProvider(LongPressTouchDelegate delegate) {
        super(0);
        this.touchDelegate = delegate;
    }

    @Override
    public final Object invoke() {
        return ScreenUtils5.getScreenWidth(this.touchDelegate.view.getContext()) - ViewUtils.dpToPx(30);
    }
}
