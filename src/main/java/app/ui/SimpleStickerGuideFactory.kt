package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.panel.guide.DefaultStickerGuidePresenter
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS660S0100000_32

class SimpleStickerGuideFactory(
    val shortVideoContext: ShortVideoContext
) : AnalyticsModule {
    override fun createPresenter(anchorView: View?, hostView: View?, triggerView: FrameLayout?): GuidePresenter {
        val safeContext = shortVideoContext
        val defaultResolver = DefaultStickerGuideResolver(gsonProvider = AFwS213S0000000_32.`get$arr$`(127)).apply {
            promptFactories.add(AwS660S0100000_32(safeContext, 5))
            contextGuidePrompt = ContextGuidePrompt(safeContext)
        }
        return DefaultStickerGuidePresenter(
            defaultResolver,
            EffectStickerGuideResolver(),
            triggerView
        )
    }
}
