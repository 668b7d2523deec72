/*
 * Zero-argument Kotlin function that, on each call, builds a new FeedConfig3 from a captured
 * count, a ratio and an Integer supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierFactory extends LambdaBase implements Function0 {
    public final int count;
    public final float ratio;
    public final Function0<Integer> supplier;

    public SupplierFactory(int count, float ratio, Function0<Integer> supplier) {
        super(0);
        this.count = count;
        this.ratio = ratio;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        // Returns a new instance on every call, passing the supplier itself rather than its
        // current value.
        return new FeedConfig3(this.count, this.ratio, this.supplier);
    }
}
