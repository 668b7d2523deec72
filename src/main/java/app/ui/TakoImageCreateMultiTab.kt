/*
 * Reads the annotated setting once, on first access; only the value 1 enables the feature.
 */
package app.ui

@TakoSettingKey("tako_image_create_multi_tab_enable")
object TakoImageCreateMultiTab {

    private val enabledValue: Lazy<Number> = lazy { TakoSettingReader.getInt(TakoImageCreateMultiTab::class.java) }

    val isEnabled: Boolean get() = enabledValue.value.toInt() == 1
}
