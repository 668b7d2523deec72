/*
 * Success holder that wraps a result value. Its equality and hash depend only on that value.
 */
package app.ui

/** Represents the success state. */
public class SuccessState<out T>(
    public override val value: T,
) : AsyncState<T>() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState<*>) return false
        if (value != other.value) return false
        return true
    }

    /**
     * A null value hashes to 0, the same as LoadingState5.
     */
    public override fun hashCode(): Int = value?.hashCode() ?: 0

    public override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Success(value=").append(value).append(')'))
}
