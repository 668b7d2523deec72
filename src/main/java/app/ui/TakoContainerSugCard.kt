/*
 * Hosts the TakoContainerSug card. Its model is SugCardData built from the scope's
 * TakoCardAbility, a new SugCardAssem comes from each factory call, and its root view is a frame
 * with zero padding.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility

class TakoContainerSugCard(
    takoTemplateContext: NimbleTemplateContext
) : NimbleComponent<View>(takoTemplateContext) {

    override fun buildCardModel(): LiveMessageMarker {
        val cardAbility = AbilityRegistry.getAbility(scope, TakoCardAbility::class.java, null)
        return SugCardData(cardAbility)
    }

    override fun createAssemFactory(): (() -> ReusedUIAssem<*>)? {
        return { SugCardAssem() }
    }

    override fun createRootView(ctx: Context): View = LayoutFactory3.createZeroPaddedFrame(ctx)
}
