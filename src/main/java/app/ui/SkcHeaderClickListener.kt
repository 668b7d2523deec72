package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaSkuPanelSkcHeaderWidget
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.internal.AFwS247S0000000_18

class SkcHeaderClickListener(
    private val widget: SeaSkuPanelSkcHeaderWidget
) : ItemBindListener {
    override fun onBound(root: View, internalIndex: Int) {
        with(widget.headerViewModel) {
            images
                ?.let { imageList: List<Image> ->
                    with(imageList) {
                        skuPanelViewModel?.showImagePicker(internalIndex, root.context, "head_pic", this)
                    }
                }
            ViewEventRegisterUtil.register(
                root,
                ActionParams2(),
                AFwS247S0000000_18.`get$arr$`(606)
            )
        }
    }

    override fun onUnbound() {
    }
}
