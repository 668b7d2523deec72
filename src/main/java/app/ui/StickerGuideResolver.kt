/*
 * Resolves an effect to its guide renderer. It parses the effect's extra JSON, picks one of two
 * ordered factory lists and takes the first factory result that is not null. newPromptFactories is
 * used only when ExtraParams reports enableNewPrompt. A null, empty or unparsable extra always
 * selects promptFactories. When no factory answers, a HintEffectRenderer built from the effect is
 * returned.
 */
package app.ui

import android.view.View
import com.google.gson.Gson
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AwS660S0100000_32

class StickerGuideResolver(
    gsonProvider: AFwS178S0000000_4,
    val diContainer: DiContainer,
    val anchorView: View?,
    val hostView: View?
) : StickerGuideResolver2 {

    @Suppress("UNCHECKED_CAST")
    val gsonProvider: () -> Gson = gsonProvider as () -> Gson

    val promptFactories: MutableList<ThreeArgCallback<Effect, ExtraParams?, Gson, EffectRenderer>> = mutableListOf(
        AwS660S0100000_32(this, 14),
        AwS660S0100000_32(this, 15)
    )

    val newPromptFactories: MutableList<ThreeArgCallback<Effect, ExtraParams?, Gson, EffectRenderer>> = mutableListOf(
        AwS660S0100000_32(this, 16),
        AwS660S0100000_32(this, 17)
    )

    var contextGuideFactory: ContextGuideFactory? = null

    override fun resolve(effect: Effect?): EffectRenderer {
        if (effect == null) return EmptyEffectRenderer()

        val gson = gsonProvider()
        // Parsing errors are swallowed, leaving extraParams null.
        val extraParams = effect.extra?.takeIf { it.isNotEmpty() }?.let {
            try {
                gson.fromJson(it, ExtraParams::class.java)
            } catch (e: Exception) {
                null
            }
        }

        val factories = if (extraParams?.enableNewPrompt() == true) newPromptFactories else promptFactories
        var renderer: EffectRenderer? = null
        for (factory in factories) {
            val candidate = factory(effect, extraParams, gson)
            if (candidate != null) {
                renderer = candidate
                break
            }
        }

        // With the single-hint switch on, the fallback hint also carries the effect's
        // is_hint_present extra flag, read with false as default. A factory result still wins over
        // the fallback in both branches.
        return if (ShowSingleHintForEffect.isEnabled()) {
            val hasHint = ShowSingleHintForEffect.isEnabled() && EffectExtra.getBoolean(effect, false, "is_hint_present")
            renderer ?: HintEffectRenderer(EffectHintMapper2.toHint(effect), hasHint)
        } else {
            renderer ?: HintEffectRenderer(EffectHintMapper2.toHint(effect))
        }
    }

    override fun resolveWith(
        effect: Effect?,
        showPrompt: ShowGuidePrompt2?,
        dismissPrompt: GuideAction?
    ): EffectRenderer {
        // All arguments are ignored; only resolve produces real renderers here.
        return EmptyEffectRenderer()
    }

    companion object {
        const val DEFAULT_PRIORITY = 0
    }
}
