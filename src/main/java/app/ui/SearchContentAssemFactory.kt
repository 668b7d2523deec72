/*
 * Supplies the content assem type and, when a block was given, a new SearchBackgroundUiConfig with
 * it applied; otherwise getConfig returns null.
 */
package app.ui

import com.bytedance.assem.arch.view.UIContentAssem

class SearchContentAssemFactory(val configBlock: (SearchBackgroundUiConfig.() -> Unit)?) : ListContentProvider {
    override fun getContentSource(): AssemType<out UIContentAssem> {
        return ComponentFactory4.get().contentAssem() as AssemType<UIContentAssem>
    }

    override fun getConfig(): MarkerInterfaceA? {
        return configBlock?.run {
            SearchBackgroundUiConfig().apply(this)
        }
    }
}
