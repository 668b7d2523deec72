/*
 * Zero-argument function that returns a list of four stability types, in this order: crash, OOM,
 * ANR and the For You zero-view type.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StabilityTypesFactory extends LambdaBase implements Function0 {
    public StabilityTypesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CollectionUtils.listOf(new StabilityType[]{
                StabilityType.STABILITY_CRASH,
                StabilityType.STABILITY_OOM,
                StabilityType.STABILITY_ANR,
                StabilityType.FEED_FORYOU_5VV_ZERO_VV,
        });
    }
}
