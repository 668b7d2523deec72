/*
 * Both search tabs are registered with SparkLauncher once, on the first access to this object.
 */
package app.ui

object SearchLynxInitializer {
    var initialized = false

    init {
        SparkLauncher.register(GeneralSearchTab())
        SparkLauncher.register(VerticalSearchTab())
    }

    val arrayLazy = LazyFactoryK.lazy {
        emptyArray<Any>()
    }
}
