/*
 * Handles swatch exposure and taps for an SKC list by binding the position and item to the exposed
 * or clicked view. A tap from a price-limited user does nothing. Otherwise an item with an image
 * makes the view model switch its active tab to the SKC's sale property index, passing the
 * position, the SKC id and the image as SKC-sourced selection data.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.skc.SeaPdpSkcVH

class SkcImageClickListener(private val skcVH: SeaPdpSkcVH) : SkcItemListener {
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
        if (isPriceLimitedUser) {
            return
        }
        item?.apply {
            this.skcItemData.skcImage?.also {
                // The cast throws if skcVO is not a SeaPdpSkcVO.
                skcVH.getViewModel().updateActiveTab(
                    (skcVH.skcVO as SeaPdpSkcVO).skcSalePropIndex, position,
                    this.skcItemData.skcId,
                    ImageSelectData(it, ImageSelectFrom.SKU_ENTRANCE, ImageSource.SKC, position),
                    null,
                    null
                )
            }
        }
        view.bindClick(SkuActionParams.SkuActionParamsImpl()) {
            position to item
        }

        view.bindClick(ActionMarker.Empty()) {
            skcVH.markFromReviewImageClick(position, item)
        }
    }
}
