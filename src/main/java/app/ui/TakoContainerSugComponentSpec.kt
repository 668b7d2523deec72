/*
 * Maps the component_type TakoContainerSug, matched exactly, to a new TakoContainerSugCard for
 * each template context; assemClass returns null and prepare does nothing.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

/**
 * component_type路由：TakoContainerSug
 */
class TakoContainerSugComponentSpec : NimbleViewFactory {
    override fun canHandle(templateType: String): Boolean = templateType == "TakoContainerSug"
    override fun createTemplate(templateContext: NimbleTemplateContext): NimbleTemplateHost = TakoContainerSugCard(templateContext)
    override fun assemClass(): kotlin.reflect.KClass<out ReusedUIAssem<*>>? = null
    override fun prepare() {}
}
