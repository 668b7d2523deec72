package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SafeFeatureGate {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(4827))

    @JvmStatic
    public fun isSafeEnabled(): Boolean {
        return try {
            setting.value as Boolean
        } catch (t: Throwable) {
            false
        }
    }
}
