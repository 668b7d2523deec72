/*
 * Reacts to image-load failure and completion with behaviour chosen by a fixed `kind`, where
 * `owner` and `listener` play a different role for each kind. Depending on the kind, a load result
 * is forwarded to callbacks, shown as an icon on a source cell, reported as a success flag
 * followed by a card background update, or logged with a tag. Kinds outside 0 to 3 defer to the
 * base listener.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.sources.SourceCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Roles by kind: 0 uses `owner` as a failure callback and `listener` as a completion callback; 1
 * uses `listener` as a SourceCell and `owner` as its data; 2 uses `listener` as a reporter and
 * `owner` as a card; 3 uses `listener` only for a hash code.
 */
class SmartCircleImageListener(
    private val owner: Any?,
    private val listener: Any?,
    private val kind: Int,
) : BaseImageListener3() {
    /**
     * Start events behave the same for every kind and only call the base listener.
     */
    override fun onStart(uri: Uri?, view: View?) {
        super.onStart(uri, view)
    }

    override fun onFailed(uri: Uri?, view: View?, t: Throwable?) {
        when (kind) {
            0 -> {
                // 回调
                val complete = owner as (() -> Unit)?
                complete?.invoke()
            }

            1 -> {
                val item = listener as SourceCell
                // 展示icon
                val appContext = AppContextHolder.appContext
                // Without an application context no icon is built and the cell's icon view is left
                // as it was.
                if (appContext != null) {
                    val builder = IconDrawableBuilder()
                    // 20 dp is converted to pixels and then through `pxToDimen`, and width and
                    // height use the same value, so the icon is square.
                    builder.widthPx = DimensionUtils.pxToDimen(DpConverter.dpToPx(20))
                    builder.heightPx = DimensionUtils.pxToDimen(DpConverter.dpToPx(20))
                    builder.iconRes = R.raw.icon_video_slash_fill
                    builder.tintAttr = R.attr.a0z
                    val drawable = builder.build(appContext)
                    item.itemView.findViewById<TuxIconView>(R.id.v4e).setImageDrawable(drawable)
                    item.itemView.findViewById<TuxIconView>(R.id.v4e).visibility = View.VISIBLE
                }
            }

            2 -> {
                val report = listener as (Boolean, String?) -> Unit
                // Failure is reported as false with the throwable's message, or null when no
                // throwable was given.
                report(false, t?.message)
            }

            3 -> {
                // Kotlin's `hashCode()` on a null `listener` returns 0, so this call does not
                // throw.
                Logger.error(
                    listener.hashCode(),
                    "SmartCircleImageView",
                    "onFailed",
                    "uri :" + uri + "  throwable: " + t,
                )
            }

            else -> super.onFailed(uri, view, t)
        }
    }

    override fun onComplete(
        uri: Uri?,
        view: View?,
        imageInfo: ImageSize?,
        anim: Animatable?,
    ) {
        when (kind) {
            0 -> {
                // On success kind 0 calls `listener`, whereas on failure it called `owner`.
                val complete = listener as ((ImageSize?) -> Unit)?
                complete?.invoke(imageInfo)
            }

            1 -> {
                val item = listener as SourceCell
                val data = owner as SourceCellData
                // 展示icon
                if (data.cellType == "comment") {
                    item.itemView.findViewById<TuxIconView>(R.id.v4e).visibility = View.GONE
                } else {
                    val appContext = AppContextHolder.appContext
                    if (appContext != null) {
                        val builder = IconDrawableBuilder()
                        builder.widthPx = DimensionUtils.pxToDimen(DpConverter.dpToPx(14))
                        builder.heightPx = DimensionUtils.pxToDimen(DpConverter.dpToPx(14))
                        builder.iconRes = R.raw.icon_play_fill
                        builder.tintAttr = R.attr.e5
                        val drawable = builder.build(appContext)
                        item.itemView.findViewById<TuxIconView>(R.id.v4e).setImageDrawable(drawable)
                        item.itemView.findViewById<TuxIconView>(R.id.v4e).visibility = View.VISIBLE
                    }
                }
            }

            2 -> {
                val report = listener as (Boolean, String?) -> Unit
                // The success report runs before the card's background is applied.
                report(true, null)
                val card = owner as VideoCardLayout
                card.applyBackground()
            }

            3 -> {
                val subImage = owner as AvatarImageView
                // The flag is set before the log line, so logging never delays it.
                subImage.isBoardsAbility = true
                Logger.info(
                    listener.hashCode(),
                    "SmartCircleImageView",
                    "onComplete",
                    "uri :" + uri,
                )
            }

            else -> super.onComplete(uri, view, imageInfo, anim)
        }
    }
}
