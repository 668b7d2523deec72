/*
 * On first read, lazily picks FakeLeakPro.init in debug builds, otherwise FakeLeakDummy.
 */
package app.ui

object SpecHolderOne {
    val value by lazy {
        if (BuildConfig.DEBUG) {
            FakeLeakPro.init(Application.getInst())
        } else {
            FakeLeakDummy
        }
    }
}
