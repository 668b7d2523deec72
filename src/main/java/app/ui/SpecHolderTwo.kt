/*
 * On first read, lazily picks Internal.init in debug builds, otherwise InternalDummy.
 */
package app.ui

object SpecHolderTwo {
    val value by lazy {
        if (BuildConfig.DEBUG) {
            Internal.init(Application.getInst())
        } else {
            InternalDummy
        }
    }
}
