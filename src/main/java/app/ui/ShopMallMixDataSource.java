/*
 * Backs MallDataSource with a ShopMallMixViewModel. Each request builds a LambdaFlow from
 * RequestMixDataSuspend, wraps it together with a ShopMallImpressionContinuation, and applies
 * FlowUtils.flowOn with FastMainDispatchers.ioPool.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel;

public final class ShopMallMixDataSource implements MallDataSource {
    public final ShopMallMixViewModel viewModel;

    public ShopMallMixDataSource(ShopMallMixViewModel shopMallMixViewModel) {
        viewModel = shopMallMixViewModel;
    }

    @Override
    public final FlowSource requestMixData(n nVar) {
        return FlowUtils.flowOn(new WrappedFlow(new ShopMallImpressionContinuation(null), new LambdaFlow(new RequestMixDataSuspend(this, nVar, null)), 4), FastMainDispatchers.ioPool);
    }
}
