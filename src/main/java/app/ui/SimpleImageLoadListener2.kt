/*
 * Times an image load for a compact product card, reports success or failure with the milliseconds
 * since startTimeMillis, and passes the outcome to the optional callback. Unlike the other card
 * listeners, it does not call back into the holder. The holder is used only for its class name in
 * success reports.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

class SimpleImageLoadListener2(
    private val startTimeMillis: Long,
    private val callback: ((Boolean) -> Unit)?,
    private val position: Int,
    private val cardHolder: EcProductCompactViewHolder
) : BaseImageListener3() {

    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        EcSearchCardMonitor.reportSearchCardStep(
            step = "image_load_fail",
            duration = System.currentTimeMillis() - startTimeMillis,
            extraInfo = null
        )
        callback?.invoke(false)
    }

    override fun onSuccess(uri: Uri?, view: View?, imageInfo: ImageSize?, animatable: Animatable?) {
        EcSearchCardMonitor.reportSearchCardStep(
            step = "image_load_success",
            duration = System.currentTimeMillis() - startTimeMillis,
            extraInfo = { ext ->
                ext["position"] = position
                ext["card_type"] = cardHolder.javaClass.simpleName
            }
        )
        callback?.invoke(true)
    }
}
