/*
 * Routes the component_type TakoLinkFlow to a new TakoLinkFlowCard. Unlike the specs that return
 * null, it reports TakoLinkFlowAssem as its assem class.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.components.linkflow.TakoLinkFlowAssem

/**
 * component_type 路由：
 * - canHandle: 支持的 component_type 判定
 * - createTemplate: 创建对应的 NimbleTemplateHost
 * - assemClass: 对应的 Assem 类型
 */
class TakoLinkFlowComponentSpec : NimbleViewFactory {
    override fun canHandle(templateType: String): Boolean = templateType == "TakoLinkFlow"
    override fun createTemplate(templateContext: NimbleTemplateContext): NimbleTemplateHost = TakoLinkFlowCard(templateContext)
    /**
     * This is the same class that TakoLinkFlowCard's factory creates.
     */
    override fun assemClass(): kotlin.reflect.KClass<out ReusedUIAssem<*>>? = TakoLinkFlowAssem::class
    override fun prepare() {}
}
