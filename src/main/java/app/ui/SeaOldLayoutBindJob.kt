/*
 * Binds the older delivery layout of a SeaPdpDeliveryHolder once the ship-message view has been
 * laid out. It fills the estimated-arrival line and places the shipping message on the first line
 * or on a second line, depending on measured width. When a lead message exists, those lines give
 * way to an origin and destination block with two icons, or to a single plain text. Shipping
 * services are bound last.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.logisticis.SeaPdpDeliveryHolder
import com.ss.android.ugc.tiktok.lite.R

private suspend fun SeaOldLayoutBindJob(holder: SeaPdpDeliveryHolder, model: String, data: SeaProductSelectShippingVO, deliveryInfo: DeliveryInfo) {
    MethodTrace.begin("SeaPdpDeliveryHolder@5713.handleOldDataLayout\$1\$3\$1")
    val tvShipMessage = holder.itemView.findViewById<TextView>(R.id.x69)
    // The text view is awaited first because a view's width is zero before layout, and the fit
    // check below would then always push the message to the second line.
    awaitLayout(tvShipMessage, true)

    val leftImageLayoutWidth = ScreenUtils6.shipMessageMarginStart
    val containerWidth = tvShipMessage.width.toFloat()
    // The needed width counts the start margin the text would get, for example 200 px of text plus
    // a 16 px margin needs a container at least 216 px wide.
    val msgWidth = tvShipMessage.measureTextWidth(model) + leftImageLayoutWidth

    val tvEstimatedArrivalText = holder.itemView.findViewById<TextView>(R.id.yq4)
    val logisticTextDTO = data.deliveryInfo.logisticTextDTO
    val estimatedArrivalText = logisticTextDTO?.estimatedArrivalText

    // OLD 模式下预计到达需要检测空文本
    if (logisticTextDTO == null || estimatedArrivalText == null || estimatedArrivalText.isEmpty()) {
        tvEstimatedArrivalText.text = deliveryInfo.deliveryTimeText
    } else {
        tvEstimatedArrivalText.text = estimatedArrivalText
    }

    // If it fits, the text stays on the first line, shifted by the margin. If not, it goes into
    // the second-line view, which is made visible.
    if (containerWidth >= msgWidth) {
        (tvShipMessage.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = leftImageLayoutWidth
            ViewUtils5.setLayoutParams(tvShipMessage, it)
        }
        tvShipMessage.text = model
    } else {
        val secondLine = holder.itemView.findViewById<TextView>(R.id.x6_)
        ViewUtils5.setVisibility(0, secondLine)
        secondLine.text = model
    }

    val leadMessage = deliveryInfo.logisticTextDTO?.leadMessage
    // A lead message overrides the placement just made: the first line is hidden and the second
    // removed, so the width check only shows when there is no lead message.
    if (leadMessage != null) {
        ViewVisibility.set(4, tvShipMessage)
        holder.itemView.findViewById<View>(R.id.x6_).gone()

        val fromOverseas = leadMessage.fromOverseas
        // The value is what the destination-icon also block yields. It is non-null only when
        // fromOverseas has text and the destination icon gives a URL model, and null otherwise.
        val iconToModel = if (!fromOverseas.isNullOrBlank()) {
            val ltsIsEnabled = SeaCornerFlag.isSeaCornerRadiusEnabled()

            val logisticContainer = holder.itemView.findViewById<View>(R.id.dlm)
            if (ltsIsEnabled) {
                logisticContainer.background = DrawableUtils3.getDrawable(holder.itemView.context, R.drawable.b38)
            } else {
                logisticContainer.background = DrawableUtils3.getDrawable(holder.itemView.context, R.drawable.b37)
            }
            ViewVisibility.set(0, logisticContainer)
            holder.itemView.findViewById<View>(R.id.z44).gone()

            holder.itemView.findViewById<TextView>(R.id.yv6).text = fromOverseas
            holder.itemView.findViewById<TextView>(R.id.zo4).text = leadMessage.destination

            // Both icon views are mirrored horizontally in right-to-left layouts.
            if (RtlHelper.isRtl(holder.itemView.context)) {
                ViewUtils5.setScaleX(holder.itemView.findViewById<SmartImageView>(R.id.l23), -1.0F)
                ViewUtils5.setScaleX(holder.itemView.findViewById<SmartImageView>(R.id.lgk), -1.0F)
            }

            // Each icon loads into its own view with the same placeholder and FIT_XY scaling; a
            // missing icon leaves its view unloaded.
            leadMessage.iconFrom?.icon?.toThumbFirstImageUrlModel()?.let {
                val builder = ImageLoader11.fromUrl(it)
                builder.placeholderResId = R.drawable.b5t
                builder.scaleType = ImageScaleType.FIT_XY
                builder.view = holder.itemView.findViewById(R.id.l23)
                builder.submit()
            }

            leadMessage.iconTo?.icon?.toThumbFirstImageUrlModel()?.also {
                val builder = ImageLoader11.fromUrl(it)
                builder.placeholderResId = R.drawable.b5t
                builder.scaleType = ImageScaleType.FIT_XY
                builder.view = holder.itemView.findViewById(R.id.lgk)
                builder.submit()
            }
        } else {
            null
        }

        // Without an overseas origin or a destination icon, the plain lead message is shown instead
        if (iconToModel == null) {
            // This is also reached when fromOverseas has text but the destination icon is missing,
            // so the container made visible above is hidden again.
            holder.itemView.findViewById<View>(R.id.dlm).gone()
            ViewVisibility.set(0, holder.itemView.findViewById<View>(R.id.z44))
            // The estimated arrival text comes from data, while leadMessage comes from
            // deliveryInfo. A non-empty arrival text goes on a new line; otherwise the delivery
            // time follows after a space.
            if (estimatedArrivalText != null && estimatedArrivalText.isNotEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.z44).text = leadMessage.fromMessage + '\n' + estimatedArrivalText
            } else {
                holder.itemView.findViewById<TextView>(R.id.z44).text = leadMessage.fromMessage + " " + data.deliveryInfo.deliveryTimeText
            }
        }
    }

    // Runs whether or not a lead message exists.
    holder.bindShippingServices(holder.itemView, data)
    MethodTrace.end("SeaPdpDeliveryHolder@5713.handleOldDataLayout\$1\$3\$1")
}
