/*
 * One-argument lambda that passes a new SparkPopupCallbacks for the presenter to the given
 * SparkContext's LJJLIIIJ.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkSetupFunction extends LambdaBase implements Function1 {
    public final LiveEventStickerView presenter;

    public SparkSetupFunction(LiveEventStickerView liveEventStickerView) {
        super(1);
        this.presenter = liveEventStickerView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SparkContext; anything else throws ClassCastException.
        SparkContext setupHybridContext = (SparkContext) obj;
        // A new listener object is created on each invocation.
        setupHybridContext.LJJLIIIJ(new SparkPopupCallbacks(this.presenter));
        return Unit.INSTANCE;
    }
}
