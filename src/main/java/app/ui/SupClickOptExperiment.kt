/*
 * Exposes a boolean experiment flag, read once lazily and then fixed.
 */
package app.ui

@Settings("tako_markdown_sup_click_opt")
internal object SupClickOptExperiment {
    val enabled by lazy { ExperimentReader.getBoolean(SupClickOptExperiment::class.java) }
}
