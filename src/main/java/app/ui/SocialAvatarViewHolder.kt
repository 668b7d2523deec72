/*
 * Sets up the sticker panel's social avatar cell once, at construction: a rounded background, a
 * label naming the avatar source, click handling and a banner image. The banner comes from the
 * avatar service off the main thread when the source is social avatar and the entrance experiment
 * is on. Otherwise it comes from a channel URL.
 */
package app.ui

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SocialAvatarViewHolder(
    itemView: View,
    private val listener: StickerPanelListener
) : RecyclerView.ViewHolder(itemView) {
    init {
        val corner = dp(8)
        itemView.background = GradientDrawableBuilder().apply {
            backgroundAttr = R.attr.yz
            cornerRadius = corner
        }.build(itemView.context)
        itemView.findViewById<TuxTextView>(R.id.alp).apply {
            // If the social avatar service is absent, the label keeps its layout text and font.
            IMStickerApi.instance()
                .imSocialAvatarService?.let {
                    setText(it.getAvatarSource().strId)
                    setTuxFont(51)
                }
        }
        // Both the whole cell and the icon call onSocialAvatarClicked, so either tap has the same
        // effect.
        itemView.setOnClickListener {
            listener.onSocialAvatarClicked()
        }
        itemView.findViewById<TuxIconView>(R.id.bhy).setOnClickListener {
            listener.onSocialAvatarClicked()
        }
        val isSocialAvatarSource =
            IMStickerApi.instance().imSocialAvatarService.getAvatarSource() == AvatarSource.SOCIAL_AVATAR
        if (isSocialAvatarSource && SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()) {
            // The banner URL lookup runs on the IO dispatcher with a 104 by 48 request size. Image
            // loading switches to the main thread because it touches views, and a null URL leaves
            // the banner empty.
            CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher).launch {
                val bannerWidth = 104
                val bannerHeight = 48
                IMStickerApi.instance().imSocialAvatarService.getAvatarBannerUrl(
                    itemView,
                    this,
                    bannerWidth,
                    bannerHeight
                )?.let { url ->
                    withContext(Dispatchers.Main) {
                        ViewUtils.loadImage(
                            ImageRequestFactory.fromLocalFile(LocalFile(url)).apply {
                                applyStickerStyle(StickerStyle.STABLE_STICKER)
                                target = itemView.findViewById(R.id.n19)
                            }
                        )
                    }
                }
            }
        } else {
            // The fallback runs on the constructing thread with a channel URL chosen by the source
            // flag. A missing service or URL leaves the banner unset.
            pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)?.getChannelUrl(isSocialAvatarSource)
                ?.let {
                    ViewUtils.loadImage(
                        ImageRequestFactory.fromLocalFile(LocalFile(it)).apply {
                            applyStickerStyle(StickerStyle.STABLE_STICKER)
                            target = itemView.findViewById(R.id.n19)
                        }
                    )
                }
        }
        if (SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()) {
            // With the experiment on, the cell becomes 64dp tall and the banner 104 by 48dp,
            // matching the size requested from the avatar service. Each size is scaled by
            // DimensionUtils.adapt.
            itemView.updateLayoutParams {
                val bannerHeight = 64
                height = DimensionUtils.adapt(dp(bannerHeight))
            }
            itemView.findViewById<View>(R.id.n19)?.updateLayoutParams {
                val bannerWidth = 104
                val bannerHeight = 48
                width = DimensionUtils.adapt(dp(bannerWidth))
                height = DimensionUtils.adapt(dp(bannerHeight))
            }
        }
    }

}
