package app.ui

import kotlin.jvm.internal.AFwS204S0000000_25

/**
 * SharedLazyHolder4 — 懒加载实例持有者
 */
object SharedLazyHolder4 {
    @JvmField
    val lazyInstance: DeferredValue2 = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(170))
}
