/*
 * Function that passes a new HybridLoadCallback2 for the owning card view, with argument 0, to
 * LJJJJLL of the given SparkContext.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkContextInvoker implements Function1 {
    public final BulletinHybridCardView owner;

    public SparkContextInvoker(BulletinHybridCardView bulletinHybridCardView) {
        this.owner = bulletinHybridCardView;
    }

    /**
     * The argument must be a SparkContext, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1) {
        ((SparkContext) p1).LJJJJLL(new HybridLoadCallback2(this.owner, 0));
        return Unit.INSTANCE;
    }
}
