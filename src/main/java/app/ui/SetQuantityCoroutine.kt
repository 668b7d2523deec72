/*
 * Re-runs SKU selection after the chosen quantity changes. It reads the enter params, panel state,
 * product pack, quantity list and payment context from the holder, packs them into a PackSkuParams
 * tagged CHANGE_SKU_QUANTITY, and passes that to the repository's selectSku. The repository's
 * callback hands its result back through onSkuReselected. A trace section is begun before the
 * first read and ended once selectSku returns.
 */
package app.ui

import androidx.lifecycle.ViewModel
import com.bytedance.goda.v2.model.vo.GodaV2RequestParams
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter

/**
 * Suspend body of setCurrentQuantity: asks the repository to select the SKU again with the new quantity.
 */
class SetQuantityCoroutine(private val viewModel: SkuPanelHolder<ViewModel>) {

    /**
     * As an operator, invoke lets the caller run the object itself as a suspend call. Every value
     * is read from the holder at call time, so the request reflects the panel as it stands when
     * the coroutine runs.
     */
    suspend operator fun invoke() {
        TraceSection.begin("ISkuPanelViewModel@f37b.setCurrentQuantity\$2")
        val skuRepository = viewModel.getSkuRepository()
        val enterParams = viewModel.getEnterParams()
        val pdpEnterParam = SkuPanelStarter.buildPdpEnterParam(enterParams, null)
        val panelState = viewModel.getPanelState()
        // This stays null unless GodaExperiment.isEnabled() is true, so PackSkuParams receives
        // null here whenever the experiment is off.
        var godaParams: GodaV2RequestParams? = null
        val checkedSkuIds = panelState?.checkedSkuIds
        val productPack = viewModel.getProductPack()
        val defaultSkuId = productPack?.defaultSkuId
        val selectedQuantity = viewModel.getSelectedQuantity()
        val productPack2 = viewModel.getProductPack()
        val pdpToLogisticListInfo = productPack2?.pdpLogisticModule?.meta?.pdpToLogisticListInfo
        val panelState2 = viewModel.getPanelState()
        val productPack3 = viewModel.getProductPack()
        // The purchase method depends on both the product pack and the panel state, and either of
        // them may be null at this point.
        val purchaseMethod = SkuPanelHolder.resolvePurchaseMethod(productPack3, panelState2)
        val productPack4 = viewModel.getProductPack()
        val skus = productPack4?.skus
        val labelText = viewModel.getLabelText()
        val oneClickPayContext = viewModel.getOneClickPayContext()
        val displayMode = viewModel.getEnterParams()?.displayMode
        val originalSkuInfoForExchange = viewModel.getEnterParams()?.originalSkuInfoForExchange
        val quantityList = viewModel.getQuantityList()
        val skuSwitchSource = SkuSwitchSource.CHANGE_SKU_QUANTITY
        if (GodaExperiment.isEnabled()) {
            godaParams = GodaParamsBuilder.build { viewModel.buildGodaExtraParams() }
        }
        // The arguments are positional, so their order must match the PackSkuParams constructor
        // exactly.
        val packSkuParams = PackSkuParams(
            pdpEnterParam,
            checkedSkuIds,
            defaultSkuId,
            selectedQuantity,
            pdpToLogisticListInfo,
            purchaseMethod,
            skus,
            labelText,
            oneClickPayContext,
            displayMode,
            originalSkuInfoForExchange,
            quantityList,
            skuSwitchSource,
            godaParams
        )
        skuRepository.selectSku(packSkuParams) { viewModel.onSkuReselected(it) }
        TraceSection.end("ISkuPanelViewModel@f37b.setCurrentQuantity\$2")
    }
}
