package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

@SettingKey("enable_tako_settings_page_category")
object TakoSettingsPageCategoryToggle {

    @ConstAnnotation
    @JvmField
    val expected = true
    @JvmField
    val flag = lazy(AFwS196S0000000_19.`get$arr$`(766))

    fun isEnabled(): Boolean = flag.value as Boolean == expected

}
