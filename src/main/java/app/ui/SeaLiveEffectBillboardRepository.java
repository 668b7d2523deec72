/*
 * Repository that creates its network API from the shared lazily obtained service when constructed
 * and owns one operator pointing back to it; release does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.repo.SeaLiveEffectBillboardNetApi;

public final class SeaLiveEffectBillboardRepository implements OperatorHolder<Object> {
    public final SeaLiveEffectBillboardNetApi api = LazyServiceHolder.getService().create(SeaLiveEffectBillboardNetApi.class);
    /**
     * The same operator instance is returned by every getOperator call.
     */
    public final SeaLiveEffectBillboardOperator operator = new SeaLiveEffectBillboardOperator(this);

    @Override
    public final Operator getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
