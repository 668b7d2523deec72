/*
 * Routes the exact component_type TakoSourceReference to a new TakoSourceReferenceCard. It names
 * TakoReferenceAssem as its assem class, which matches what the card's factory creates, and
 * prepare has no work.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem

/**
 * component_type 路由：TakoSourceReference
 */
class TakoSourceReferenceComponentSpec : NimbleViewFactory {
    override fun canHandle(templateType: String): Boolean = templateType == "TakoSourceReference"
    override fun createTemplate(templateContext: NimbleTemplateContext): NimbleTemplateHost = TakoSourceReferenceCard(templateContext)
    override fun assemClass(): kotlin.reflect.KClass<out ReusedUIAssem<*>>? = TakoReferenceAssem::class
    override fun prepare() {}
}
