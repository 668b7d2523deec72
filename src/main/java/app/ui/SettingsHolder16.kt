/*
 * Holds one lazily created settings value shared through a static field.
 */
package app.ui

import kotlin.jvm.internal.ArrayFactory2

object SettingsHolder16 {
    @JvmField
    val settings: LazyValue<*> = LazyFactory2.createLazy(ArrayFactory2.get(442))
}
