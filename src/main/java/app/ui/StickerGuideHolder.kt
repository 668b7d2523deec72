package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32

class StickerGuideHolder(
    val effect: Effect?,
    override val diContainer: DiContainer,
    onDismiss: AwS559S0100000_32
) : EffectRenderer, DiContainerOwner {

    var secondaryGuide: StickerWarningPopupView? = null
    var primaryGuide: StickerWarningPopupView? = null

    @Suppress("UNCHECKED_CAST")
    val onDismiss: () -> Unit = onDismiss as () -> Unit

    override fun show(layout: FrameLayout?) {
        val currentEffect = effect ?: return
        val parent = layout ?: return
        if (secondaryGuide == null && EffectUtils7.isMusicBindEffect(currentEffect)) {
            secondaryGuide = if (EffectFlags.isGameControlEffect(currentEffect)) {
                StickerWarningPopupView(currentEffect, diContainer, 0, AFwS213S0000000_32.`get$arr$`(194), AwS594S0100000_32(this, 479))
            } else {
                StickerWarningPopupView(currentEffect, diContainer, 0, AwS559S0100000_32(this, 670), AFwS270S0000000_32.`get$arr$`(243))
            }
        }
        if (primaryGuide == null && EffectUtils7.isStickerTextEffect(currentEffect)) {
            primaryGuide = StickerWarningPopupView(currentEffect, diContainer, 1, AFwS213S0000000_32.`get$arr$`(195), AwS594S0100000_32(this, 480))
        }
        primaryGuide?.show(parent)
    }

    override fun dismiss(animated: Boolean) {
        if (effect == null) return
        primaryGuide?.dismiss(animated)
        secondaryGuide?.dismiss(animated)
    }

    override val isShowing: Boolean
        get() = primaryGuide?.isShowing == true || secondaryGuide?.isShowing == true
}
