/*
 * Ties the product view model to event bus actions across panel hooks and handles two of them in
 * showDialog. refresh registers the unread-message and combined-panel-close actions, and onExpand
 * unregisters that same pair. onBack registers the two TTF panel actions, and onCollapse
 * unregisters them. showDialog reloads the product for a matching seller or restores the SKU
 * selection sent back from the combined panel. It then forwards every action, handled or not, to
 * the event router.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SkuPanelEventHandler : ViewModelForwardFeature() {
    override fun refresh() {
        super.refresh()
        val viewModel = viewModel as PdpViewModel
        // These are the two actions that showDialog handles itself.
        EventBus4.getDefault().register("ec_clear_unread_msg", viewModel)
        EventBus4.getDefault().register("ec_combined_sku_osp_panel_close", viewModel)
    }

    override fun onBack() {
        super.onBack()
        val viewModel = viewModel as PdpViewModel
        EventBus4.getDefault().register("ec_ttf_sku_panel_load_page_success", viewModel)
        EventBus4.getDefault().register("ec_ttf_sku_panel_close", viewModel)
    }

    override fun onExpand() {
        super.onExpand()
        val viewModel = viewModel as PdpViewModel
        EventBus4.getDefault().unregister("ec_clear_unread_msg", viewModel)
        EventBus4.getDefault().unregister("ec_combined_sku_osp_panel_close", viewModel)
    }

    override fun onCollapse() {
        super.onCollapse()
        val viewModel = viewModel as PdpViewModel
        EventBus4.getDefault().unregister("ec_ttf_sku_panel_load_page_success", viewModel)
        EventBus4.getDefault().unregister("ec_ttf_sku_panel_close", viewModel)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun showDialog(action: String?, data: String?) {
        super.showDialog(action, data)
        val vm = viewModel as PdpViewModel
        // The reload runs only when the payload's seller_id equals the current seller; any null
        // along the chain skips it silently.
        if (action == "ec_clear_unread_msg")
        {
            val productPackStruct = vm.productPackStruct
            if (productPackStruct != null) {
                val sellerInfo = productPackStruct.sellerInfo
                if (sellerInfo != null) {
                    val sellerId = sellerInfo.sellerId
                    if (sellerId != null) {
                        val params = JsonMapUtils.parseMap(data)
                        if (params != null && params["seller_id"] == sellerId) {
                            // The state is replaced with a new one in BIG_LOADING before the
                            // network refresh starts.
                            vm.setState { PdpState(LoadingState.BIG_LOADING) }

                            val productPackStruct2 = vm.productPackStruct
                            if (productPackStruct2 != null) {
                                val productId = productPackStruct2.productId
                                if (productId != null) {
                                    // The product pack refresh is launched on the IO dispatcher
                                    // with the product id and entry params.
                                    launchInViewModel(
                                        vm,
                                        AppDispatchers.ioDispatcher
                                    ) {
                                        vm.productPackApi.refresh(
                                            productId,
                                            vm.enterParam
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The payload is parsed with Gson into close params. The target type comes from Kotlin
        // reflection when the type config asks for it, or from a TypeToken otherwise.
        if (action == "ec_combined_sku_osp_panel_close")
        {
            var params: OspWithSkuPanelCloseParams? = null
            var productId: String? = null
            try {
                val gson = JsonMapUtils.getGson()
                val typeConfig = GsonTypeSettings.getConfig()
                val parsed = GsonProtectorUtils.fromJson(
                    gson,
                    data,
                    if (typeConfig != null && typeConfig.useKotlinType) {
                        typeOf<OspWithSkuPanelCloseParams>().javaType
                    } else {
                        (object :
                            TypeToken<OspWithSkuPanelCloseParams>() {
                        }).type
                    }
                )
                // A result of another type leaves params and productId null.
                params = parsed as? OspWithSkuPanelCloseParams
                productId = params?.productId
            } catch (e: s) {
                // an unparsable payload is treated as having no product id
            }
            // The payload is applied only when its product id equals the view model's.
            if (productId == vm.productId) {
                // A missing quantity defaults to 1.
                val productQuantity = params!!.productQuantity ?: 1
                val skuIds = params.skuIds
                if (skuIds != null) {
                    vm.hasShownCoupon = true
                    val savedSkuIds = skuIds.toTypedArray()
                    // The returned ids are mapped against the current sale props before use.
                    val resolvedSkuIds =
                        SkuImageResolver.resolveSkuIds(
                            vm.productPackStruct?.saleProps, *savedSkuIds
                        )
                    val saleProps = vm.productPackStruct?.saleProps
                    // State changes only when there is one resolved id per sale prop; for example,
                    // two props need two ids. Otherwise neither the state nor updateSkuInfo is
                    // touched.
                    if (saleProps != null && resolvedSkuIds.size == saleProps.size) {
                        // If skuPanelState is null, the copy is null too and the panel state stays
                        // null.
                        val newState = vm.skuPanelState?.copy(
                            checkedSkuIds = resolvedSkuIds.toTypedArray(),
                            productQuantity = productQuantity
                        )
                        vm.skuPanelState = newState
                        if (newState != null) {
                            val checkedSkuIds = newState.checkedSkuIds
                            if (checkedSkuIds != null) {
                                val productPackStruct = vm.productPackStruct
                                val skuItem = if (productPackStruct != null) {
                                    SkuUtils.findSkuItem(productPackStruct, checkedSkuIds)
                                } else {
                                    null
                                }
                                // Fill in the purchasable fields of the selected SKU
                                val state = vm.skuPanelState
                                // This is the copy just assigned. With no matching SKU item,
                                // skuId, warehouse, voucher and link all become null.
                                if (state != null) {
                                    state.skuId = skuItem?.skuId
                                    state.warehouseId = skuItem?.warehouseId
                                    state.voucherInfo = skuItem?.voucherInfo
                                    state.link = skuItem?.link
                                    // The quantity is recomputed from the new state and the
                                    // matched SKU, replacing the value taken from the payload.
                                    state.productQuantity = SkuUtils.calcProductQuantity(state, skuItem)
                                }
                            }
                        }
                        // The updated panel state is pushed with the SWITCH_SKU source.
                        vm.updateSkuInfo(
                            vm.skuPanelState,
                            true,
                            false,
                            false,
                            SkuSwitchSource.SWITCH_SKU,
                            true
                        )
                    }
                }
            }
        }
        // Every action reaches the router, including the two handled above.
        PdpEventRouter.dispatch(vm, action, data)
    }
}
