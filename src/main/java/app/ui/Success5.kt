/*
 * Successful DataResult holding data, with the success flag passed as true.
 */
package app.ui

class Success5<T>(val data: T) : DataResult<T?>(data, true) {
    /**
     * The no-argument form casts null to T unchecked, giving a success with null data.
     */
    @Suppress("UNCHECKED_CAST")
    constructor() : this(null as T)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success5<*>) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
