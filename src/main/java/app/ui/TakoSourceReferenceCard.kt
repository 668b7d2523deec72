/*
 * Hosts the TakoSourceReference card. The model is SourceItemsCard wrapping the scope's
 * TakoCardAbility, and each factory call yields a new TakoReferenceAssem. The root view is a frame
 * that LayoutFactory3.createBackgroundFrame builds with a background from four inset values.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem

/**
 * Nimble 版 SourceReference 卡片宿主。
 */
class TakoSourceReferenceCard(
    takoTemplateContext: NimbleTemplateContext
) : NimbleComponent<View>(takoTemplateContext) {

    override fun buildCardModel(): LiveMessageMarker {
        val cardAbility = AbilityRegistry.getAbility(scope, TakoCardAbility::class.java, null)
        return SourceItemsCard(cardAbility)
    }

    override fun createAssemFactory(): (() -> ReusedUIAssem<*>)? {
        return { TakoReferenceAssem() }
    }

    override fun createRootView(ctx: Context): View =
        LayoutFactory3.createBackgroundFrame(ctx, listOf(12, 12, 12, 0))
}
