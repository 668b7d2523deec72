/*
 * Property delegate holding one fixed value: the no-argument constructor stores the shared
 * INIT_VALUE marker, which getValue maps to null, while the other constructor stores the given
 * value.
 */
package app.ui

import kotlin.reflect.KProperty

/**
 * Read-only delegate that yields null while it still holds [INIT_VALUE].
 */
class SafeValueDelegate<T> : PropertyDelegate<Any, T?> {
    @JvmField
    val value: Any?

    constructor() {
        value = INIT_VALUE
    }

    constructor(value: T) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        val value = value
        return if (value == INIT_VALUE) null else value as T
    }

    companion object {
        init {
            SafeValueDelegate<Any>()
        }
    }
}
