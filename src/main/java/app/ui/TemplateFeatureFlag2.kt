/*
 * Caches FlowerInfoUtils.isAddBackground() once; isEnabled returns that stored result afterwards.
 */
package app.ui

object TemplateFeatureFlag2 {
    private val enabledLazy by lazy {
        FlowerInfoUtils.isAddBackground()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
