/*
 * Handles the mall bridge call by finding the mixed mall view model through the host activity's
 * ability scope and applying the incoming params to it. In release builds any failure is reported
 * instead of thrown, while cancellation still propagates.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.GetShopMixVMAbility
import java.util.concurrent.CancellationException

/**
 * 商城 bridge 方法实现：更新购物车卡片、顶栏样式，首页刷新结束时通知商城 Tab
 */
class ShopTabRefreshBridge : EcMallDataMethod() {
    override fun handle(params: MallTopBarParams, callback: CompletionBlock<XBaseResultModel>, event: BridgeContext) {
        if (AppContextHolder.isDebug) {
            refreshShopTab(params)
        } else {
            runCatching {
                refreshShopTab(params)
            }.onFailure { e ->
                if (e is CancellationException) throw e
                ErrorReporter.report(e)
            }
        }
    }

    private fun refreshShopTab(params: MallTopBarParams) {
        val activity = IBridgeSdkContext?.getActivity()
        // Nothing happens unless the bridge context's activity is a HostActivity and the view
        // model ability is registered.
        if (activity is HostActivity) {
            activity.let { mainActivity ->
                val mixMallContext = AbilityRegistry.getAbility(mainActivity.abilityScope(), GetShopMixVMAbility::class.java)
                mixMallContext?.getViewModel()?.apply {
                    params.mallCartCard?.let { setCartCard(it) }
                    // Null params fields leave the matching state untouched; a style string
                    // becomes Success in topBarContentStyle.
                    params.topBarContentStyle?.let { setState { copy(topBarContentStyle = Success(data = it)) } }
                    // The tab key is SHOP_MALL when the mall is not the top tab and Shop
                    // otherwise. Refresh finish is sent only if that tab holds a
                    // ShopMallMixFragment.
                    if (FeatureToggles.isShopTabEnabled() && params.homepageRefreshEnd == true) {
                        // 开关开启的时候才触发刷新逻辑。

                        val source = if (MallSessionState.isMallTopTab().not()) {
                            "SHOP_MALL"
                        } else {
                            "Shop"
                        }
                        val itemFragment = mainActivity.fromActivity()?.getHomeTabAbility()
                            ?.getTabFragment(source)

                        if (itemFragment is ShopMallMixFragment) {
                            val refreshType = RefreshType.LYNX
                            MallTabLogger.log("ShopTab TabRefresh tryRefreshFinish")
                            if (FeatureToggles.isShopTabEnabled()) {
                                itemFragment.getMallTabRefreshAbility()?.onRefreshFinish(refreshType)
                            }
                        }
                    }
                }
            }
        }
    }
}
