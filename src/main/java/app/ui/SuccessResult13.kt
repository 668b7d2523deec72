/*
 * A successful LazyValueHolder4 result that wraps a value. Equality and hashing depend on the
 * value alone, and a null value hashes to 0.
 */
package app.ui

class SuccessResult13<out T>(override val value: T) : LazyValueHolder4<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult13<*>) return false

        // Compares by the value's own equals, so two wrappers around equal values are equal.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Success(value=$value)"
}
