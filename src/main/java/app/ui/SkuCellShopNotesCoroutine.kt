package app.ui

import android.os.Bundle
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USAggregationShopMessageEditFragment
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS567S0100000_5

class SkuCellShopNotesCoroutine(
    private val view: TuxTextView,
    private val cell: USAggregationOrderSingleSkuCell,
    private val anchorView: View,
    private val shopInfo: ShopOrderInfo,
    private val isEditable: Boolean
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("USAggregationOrderSingleSkuCell@938f.initShopNotes\$1\$1\$2\$2")
        val bundle = Bundle()
        ViewIdResolver.bindAction(bundle, anchorView, AwS567S0100000_5(shopInfo, 814))
        bundle.putInt("height", DimensionUtils.toPixelSize(DpConverter.dpToPx(328)))
        val fragment = cell.fragment
        if (fragment == null) {
            view.text = null
            TraceLogger.end("USAggregationOrderSingleSkuCell@938f.initShopNotes\$1\$1\$2\$2")
            return
        }
        // Opens the notes editor; the label switches to the "edit" or "add" text depending on the result
        val edited = USAggregationShopMessageEditFragment.open(fragment, bundle)
        val text = if (edited) {
            if (!isEditable) {
                ViewEventBinder.sendViewEvent(view, ExposureListener(), AFwS225S0000000_5.`get$arr$`(386))
            }
            shopInfo.shopStarling?.orderNotesEdit?.text
        } else {
            if (isEditable) {
                ViewEventBinder.sendViewEvent(view, ExposureListener(), AFwS225S0000000_5.`get$arr$`(387))
            }
            shopInfo.shopStarling?.orderNotesText?.text
        }
        view.text = text
        TraceLogger.end("USAggregationOrderSingleSkuCell@938f.initShopNotes\$1\$1\$2\$2")
    }
}
