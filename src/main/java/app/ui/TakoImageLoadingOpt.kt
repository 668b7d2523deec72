/*
 * Exposes a config flag that is read once, on first use, as an integer and counts as enabled only
 * when it equals 1.
 */
package app.ui

@ConfigKey("tako_image_loading_opt")
object TakoImageLoadingOpt {
    private val enabledLazy = LazyFactory.createLazy {
        ConfigValueReader.getIntValue(TakoImageLoadingOpt::class.java)
    }

    @JvmStatic
    fun isEnabled() = enabledLazy.value == 1
}
