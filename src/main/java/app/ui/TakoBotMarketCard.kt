/*
 * Hosts the TakoBotMarket card for Nimble templates. It wraps the TakoCardAbility found in its
 * scope in MarketCardData, supplies a factory for TakoMarketCardAssem and builds its root view
 * with LayoutFactory3.createPaddedFrame.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility

class TakoBotMarketCard(
    takoTemplateContext: NimbleTemplateContext
) : NimbleComponent<View>(takoTemplateContext) {

    override fun buildCardModel(): LiveMessageMarker {
        val cardAbility = AbilityRegistry.getAbility(scope, TakoCardAbility::class.java, null)
        return MarketCardData(cardAbility)
    }

    override fun createAssemFactory(): (() -> ReusedUIAssem<*>)? {
        // Each call of the returned factory builds a new assem.
        return { TakoMarketCardAssem() }
    }

    override fun createRootView(ctx: Context): View = LayoutFactory3.createPaddedFrame(ctx)
}
