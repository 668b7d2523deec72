/*
 * Handles exposure and taps on SKC swatches for selection, and exposure binds the position and
 * item to the view. A tap, unless the user is price-limited or the SKC lacks an image, toggles the
 * SKC id in the panel state's checkedSkuIds for its group. It then resolves the matching SKU from
 * the product pack, records the clicked group and image, and passes the state to selectSku.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState

class SkcSelectListener(private val skcVH: SeaPdpSkcVH) : SkcItemListener {
    override fun onItemExposed(view: View, position: Int, item: LabelSource?) {
        view.bindExposure(ExposureMarker(), {
            position to item
        }, {
            skcVH.markFromReviewImageClick(position, item)
        })
    }

    override fun onItemClick(
        view: View,
        position: Int,
        item: LabelSource?,
        isPriceLimitedUser: Boolean
    ) {
        // Price-limited users return before any state change or click binding.
        if (isPriceLimitedUser) {
            return
        }
        item?.apply {
            // Without an SKC image nothing is selected; only the click bindings at the end run.
            this.skcItemData.skcImage?.also {
                val viewModel = skcVH.getViewModel()
                val tabIndex = (skcVH.skcVO as SeaPdpSkcVO).skcSalePropIndex
                val skcId = this.skcItemData.skcId
                val image = ImageSelectData(
                    it, ImageSelectFrom.SKU_ENTRANCE, ImageSource.SKC,
                    position
                )
                viewModel.apply {
                    val groupSize = productPack?.saleProps?.size ?: 0
                    // tabIndex must index a sale property group; otherwise, for example index 3
                    // with 2 groups, only an error is reported.
                    if (tabIndex in 0 until groupSize) {
                        skuPanelState?.isSkuManuallySelected = true
                        // Toggle the clicked SKC within its sale property group
                        if (skuPanelState?.checkedSkuIds?.size ?: 0 > tabIndex) {
                            // Clicking the id already checked clears it: with checked ids red and
                            // M, clicking red on tab 0 leaves an empty string and M.
                            skuPanelState?.checkedSkuIds?.set(
                                tabIndex,
                                if (skuPanelState!!.checkedSkuIds!![tabIndex] == skcId) "" else skcId
                            )
                        } else {
                            // When checkedSkuIds is missing or too short, a groupSize array is
                            // rebuilt by copying existing ids and padding with empty strings:
                            // groupSize 3, ids [red] and tab 2 give [red, empty, skcId]. The state
                            // is then replaced through copy, or a new SkuPanelState is built if
                            // none existed.
                            val data = Array(groupSize) { index ->
                                skuPanelState?.checkedSkuIds?.getOrNull(index) ?: ""
                            }
                            data[tabIndex] = if (data[tabIndex] == skcId) "" else skcId
                            skuPanelState = skuPanelState?.copy(
                                productPack?.productId ?: "",
                                null,
                                null,
                                null,
                                data,
                                1,
                            ) ?: SkuPanelState(
                                productPack?.productId ?: "", null, null, null, data, 1, null, null, false, 0,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                0, "", null, false, null, null, null,
                            )
                        }
                        // Resolve the SKU matching the checked ids
                        skuPanelState?.checkedSkuIds?.let { checkedSkuIds ->
                            val ids = joinSkuIds(checkedSkuIds)
                            val sku = productPack?.skus?.let { skus -> matchSku(ids, skus) }
                            // With no matching SKU these fields become null, and the quantity is
                            // recalculated from the state and that SKU.
                            skuPanelState?.apply {
                                skuId = sku?.skuId
                                warehouseId = sku?.warehouseId
                                voucherInfo = sku?.voucherInfo
                                link = sku?.link
                                productQuantity = ProductQuantityCalculator.calcProductQuantity(this, sku)
                            }
                        }
                        // Looked up by adapter position; it only decides whether clickImageSource
                        // is recorded.
                        val valueImage = productPack?.saleProps?.getOrNull(tabIndex)?.salePropValueList?.getOrNull(
                            position
                        )?.image
                        // image was built with ImageSource.SKC above, so this always runs when a
                        // pageStateContext exists, putting the SKC id and the header list key into
                        // it.
                        if (image.source == ImageSource.SKC) {
                            pageStateContext?.let { context ->
                                HeaderListState.ensureInitialized()
                                context.put(skcId, "header_list_key")
                            }
                        }
                        skuPanelState?.also { panelState ->
                            val ids = panelState.clickSpecGroupIds ?: arrayListOf()
                            // Each clicked group index is recorded once; the list is created when
                            // absent.
                            if (!ids.contains(tabIndex)) {
                                ids.add(tabIndex)
                            }
                            panelState.clickSpecGroupIds = ids
                            if (valueImage != null) {
                                panelState.clickImageSource = image
                            }
                        }
                        selectSku(skuPanelState, true, true, false, false, false)
                    } else {
                        ErrorReporter.report(
                            "the sku group id is error : $tabIndex  : $groupSize"
                        )
                    }
                }
            }
        }
        // Bound on every tap that is not price-limited, even with a null item or image.
        view.bindClick(SkuActionParams.SkuActionParamsImpl()) {
            position to item
        }
        view.bindClick(ActionMarker.Empty()) {
            skcVH.markFromReviewImageClick(position, item)
        }
    }
}
