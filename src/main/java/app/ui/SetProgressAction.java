/*
 * Re-applies LottieSegmentController.setProgress with the captured value once the composition has
 * loaded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetProgressAction extends Lambda implements Function0 {
    public final float progress;
    public final LottieSegmentController owner;

    public SetProgressAction(LottieSegmentController receiver, float f) {
        super(0);
        this.owner = receiver;
        this.progress = f;
    }

    @Override
    public final Object invoke() {
        // Re-enters setProgress, which now checks the 0..1 range and applies the value.
        this.owner.setProgress(this.progress);
        return Unit.INSTANCE;
    }
}
