/*
 * Loads an effect icon at the fixed square size given to the constructor, using a cache key built
 * from pageName and source. The scale type is set on every bind, and loading is skipped when the
 * URL list is null or empty.
 */
package app.ui

import X._0EYW
import android.view.View
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * 简单贴纸ViewHolder
 * 用于显示简单的贴纸项
 */
class SimpleEffectViewHolder(
    itemView: View,
    downloadView: StickerDownloadView,
    scrollCallback: AwS650S0100000_21,
    val size: Int
) : BaseEffectViewHolder2<Any>(itemView, downloadView, scrollCallback) {

    val pageName = "sticker_list_panel"
    val source = "creation"

    /**
     * 绑定效果数据
     */
    override fun bindEffect(data: Any) {
        val effect = data as Effect
        val cacheKey = StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain().append(pageName).append("@@").append(source)
        )
        // Set on each bind, so a recycled holder always ends up with this scale type.
        stickerView.getImageView().getHierarchy().setActualImageScaleType(_0EYW.LIZJ)
        val imageUrls = effect.iconUrl.getUrlList()
        // 添加空值检查和空列表检查
        if (imageUrls != null && !imageUrls.isEmpty()) {
            // 使用指定的 size 加载图片
            ImageLoader7.loadWithListener(
                stickerView.getImageView(),
                imageUrls,
                size,
                size,
                null,
                null,
                EffectRequestListener(effect),
                cacheKey
            )
        }
        // The content description is set even when there were no URLs to load.
        itemView.setContentDescription(effect.name)
    }
}
