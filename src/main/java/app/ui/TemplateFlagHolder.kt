/*
 * Holds the keep-back-button publish setting, read with a default of true.
 */
package app.ui

object TemplateFlagHolder {
    val lazyTemplateFlag = LazyFactory2.create { SettingsReaderUtil.valueOf("publish_ui_optimization_keep_back_btn", true) }
}
