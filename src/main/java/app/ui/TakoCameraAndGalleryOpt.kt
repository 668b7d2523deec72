/*
 * Exposes a feature switch that is on only when an integer setting equals enabledValue, 1.
 */
package app.ui

@SettingKey("tako_camera_and_gallery_opt")
object TakoCameraAndGalleryOpt {
    /**
     * lazy reads the setting once and keeps that value, so later changes are not picked up.
     */
    private val deferredOpt = lazy { SettingsManager.getIntValue(TakoCameraAndGalleryOpt::class.java) }

    // 设置值等于 enabledValue 时开启
    @JvmStatic
    fun isEnabled(): Boolean {
        return deferredOpt.value == enabledValue
    }

    @JvmField
    @SettingGroup
    val enabledValue = 1
}
