/*
 * Hosts the TakoLinkFlow card in the Nimble template system. The card builds its model as
 * LinkCardData from the TakoCardAbility found in its scope. It creates a new TakoLinkFlowAssem
 * each time the factory runs. It places that assem in a frame that LayoutFactory3.createFrame
 * builds from four inset values.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.linkflow.TakoLinkFlowAssem

/**
 * Nimble 版 LinkFlow 卡片宿主：
 * - buildCardModel: 创建 LinkCardData
 * - createAssemFactory: 返回 Assem 工厂（TakoLinkFlowAssem）
 * - createRootView: 根布局容器
 */
class TakoLinkFlowCard(
    takoTemplateContext: NimbleTemplateContext
) : NimbleComponent<View>(takoTemplateContext) {

    override fun buildCardModel(): LiveMessageMarker {
        val cardAbility = AbilityRegistry.getAbility(scope, TakoCardAbility::class.java, null)
        return LinkCardData(cardAbility)
    }

    override fun createAssemFactory(): (() -> ReusedUIAssem<*>)? {
        return { TakoLinkFlowAssem() }
    }

    override fun createRootView(ctx: Context): View =
        LayoutFactory3.createFrame(ctx, listOf(12, 6, 12, 0))
}
