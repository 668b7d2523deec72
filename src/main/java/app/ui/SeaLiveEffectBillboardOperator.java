/*
 * Operator returned by SeaLiveEffectBillboardRepository; it only holds a back-reference to that
 * repository.
 */
package app.ui;

public final class SeaLiveEffectBillboardOperator implements Operator {
    public final SeaLiveEffectBillboardRepository this$0;

    public SeaLiveEffectBillboardOperator(SeaLiveEffectBillboardRepository seaLiveEffectBillboardRepository) {
        this.this$0 = seaLiveEffectBillboardRepository;
    }
}
