package app.ui

/**
 * Exposes the shared config as a LazyValue that LazyFactory2 builds from SettingsWrapper.
 */
object SharedConfigHolder {

    @JvmField
    val sharedConfig: LazyValue<SharedConfig> = LazyFactory2.create {
        SettingsWrapper.getInstance().getSharedConfig()
    }
}
