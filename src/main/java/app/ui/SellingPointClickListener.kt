package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.staticsellingpoint.StaticSellingPointVH
import kotlin.jvm.internal.AFwS225S0000000_5

class SellingPointClickListener(val sellingPointVh: StaticSellingPointVH, val anchorView: SellingPointItemView, val message: String?, val buttonType: String?) : ThrottledClickListener7(700L) {

    override fun onThrottledClick(v: View?) {
        if (v == null) return
        val eventTracker = sellingPointVh.viewModel.value.eventTracker
        eventTracker?.sendEvent("selling_point", HashMap<String, String>().apply {
            if (buttonType != null) put("button_type", buttonType)
        })
        val builder = TextSheetBuilder(anchorView.context).apply {
            message = this@SellingPointClickListener.message
            dismissButton(AFwS225S0000000_5.`get$arr$`(476))
            cancelable = false
        }
        TextSheet(builder).show()
    }
}
