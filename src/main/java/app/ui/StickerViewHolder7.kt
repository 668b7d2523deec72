/*
 * Binds a ProviderEffect into a sticker cell. It scales the cell for emoji stickers, loads the
 * image at sticker_info.url through one of two paths chosen by a flag, and sets the effect title
 * as the content description. Both paths attach a GiphyEffectItem listener made from the effect.
 * The second path builds the controller itself and falls back to a placeholder drawable when no
 * requests can be built.
 */
package app.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tiktok.lite.R

class StickerViewHolder7(
    itemView: View,
    stickerView: GradientHost,
    scrollChangeLambda: () -> Unit
) : BaseEffectViewHolder2(itemView, stickerView, scrollChangeLambda) {

    override fun bindData(item: Any?) {
        val effect = item as ProviderEffect
        val extra = effect.extra
        // Scaling needs an emoji effect whose extra, split on commas, holds an exact "emoji"
        // token: "a,emoji" matches, "emojis" does not. Otherwise scale is reset to 1, so a
        // recycled holder never keeps an earlier emoji scale.
        if (EffectMapper.isEmoji(effect) && extra != null && extra.split(",").contains("emoji")) {
            val ratio = PanelViewFactory2.defaultWidth / PanelViewFactory2.defaultHeight
            ViewHelper.markAttached(stickerView)
            stickerView.setScaleX(ratio)
            ViewHelper.markAttached(stickerView)
            stickerView.setScaleY(ratio)
        } else {
            ViewHelper.markAttached(stickerView)
            stickerView.setScaleX(1f)
            ViewHelper.markAttached(stickerView)
            stickerView.setScaleY(1f)
        }
        val info = effect.sticker_info
        // With no sticker_info or an empty url nothing is loaded, and the image view keeps what an
        // earlier bind set; only the content description changes.
        if (info != null) {
            val url = info.url
            if (url != null && url.isNotEmpty()) {
                stickerView.imageView.hierarchy.setImageScaleType(ImageScaleTypes.FIT_XY)
                val flag = FlagHolder79.flag
                // A true flag hands loading to ImageLoader6.load; false builds the controller here
                // with autoplay, tap to retry and a retained image on failure.
                if (flag.value as Boolean) {
                    val imageView = stickerView.imageView
                    val listener = GiphyEffectItem(effect)
                    if (imageView != null) {
                        ImageLoader6.load(
                            imageView,
                            if (TextUtils.isEmpty(url)) null else ImageLoader6.buildRequests(Bitmap.Config.ARGB_8888, url),
                            listener,
                            true,
                            null
                        )
                    }
                } else {
                    val imageView = stickerView.imageView
                    val listener = GiphyEffectItem(effect)
                    if (imageView != null) {
                        if (!TextUtils.isEmpty(url)) {
                            val requestsList = ImageLoader6.buildRequests(Bitmap.Config.ARGB_8888, url)
                            if (requestsList != null) {
                                val builder = ImagePipelineHolder.builder()
                                builder.oldController = imageView.getController()
                                builder.autoPlayAnimations = true
                                builder.tapToRetryEnabled = true
                                builder.retainImageOnFailure = true
                                builder.callerContext = null
                                builder.setFirstAvailableImageRequests(requestsList, true)
                                builder.controllerListener = listener
                                imageView.setController(builder.build())
                            } else {
                                // A null request list also ends in the placeholder.
                                ImageLoader8.setPlaceholder(imageView, R.drawable.dj5)
                            }
                        } else {
                            ImageLoader8.setPlaceholder(imageView, R.drawable.dj5)
                        }
                    }
                }
            }
        }
        itemView.setContentDescription(effect.title)
    }
}
