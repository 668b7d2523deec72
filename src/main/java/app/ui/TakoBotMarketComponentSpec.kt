/*
 * Routes the component_type TakoBotMarket to a new TakoBotMarketCard for each template context; it
 * declares no assem class and prepare does nothing.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

/**
 * component_type 路由：
 * - canHandle: 支持的 component_type 判定（TakoBotMarket）
 * - createTemplate: 创建对应的 NimbleTemplateHost
 */
class TakoBotMarketComponentSpec : NimbleViewFactory {
    /**
     * The match is exact and case-sensitive, so any other string returns false.
     */
    override fun canHandle(templateType: String): Boolean = templateType == "TakoBotMarket"
    override fun createTemplate(templateContext: NimbleTemplateContext): NimbleTemplateHost = TakoBotMarketCard(templateContext)
    override fun assemClass(): kotlin.reflect.KClass<out ReusedUIAssem<*>>? = null
    override fun prepare() {}
}
