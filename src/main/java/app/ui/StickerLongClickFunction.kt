/*
 * Serves as a two-argument reference to EmbeddedGifPanel's defaultOnLongClick, with the panel as
 * bound receiver. Its invoke does the long-click work itself and then hands the view and item on
 * to the panel's pagingController.
 */
package app.ui

import android.view.View
import app.lambda.IndexedRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS369S0200000_10

class StickerLongClickFunction(boundReceiver: Any?) : FunctionReferenceImpl(2, boundReceiver, EmbeddedGifPanel::class.java, "defaultOnLongClick", "defaultOnLongClick(Landroid/view/View;Lcom/ss/android/ugc/aweme/im/common/model/StickerItem;)Z", 0), Function2<View, StickerItem?, Boolean> {
    override fun invoke(v: View, item: StickerItem?): Boolean {
        // Throws ClassCastException if the bound receiver is not an EmbeddedGifPanel.
        val self = receiver as EmbeddedGifPanel
        self.recyclerView?.let { HandlerHook.viewPost(it, IndexedRunnable(it, 13)) }
        v.setBackgroundResource(R.drawable.brk)
        self.pagingController.handleLongClick(
            v,
            item,
            AwS369S0200000_10(
                v,
                self,
                4
            )
        )
        // Consumes the click even when item is null.
        return true
    }
}
