/*
 * Holds a lazily obtained settings store and a zero default constant.
 */
package app.ui

class SugConfigHolder2 {
    val store: Lazy<SettingsConfigStore> = lazy {
        SingletonHolder2.get(SettingsConfigStore::class.java)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
