/*
 * The success case of Result6, holding the data and whether more is available.
 */
package app.ui

data class SuccessResult11<T>(
    val data: T,
    val hasMore: Boolean,
) : Result6<T>() {
    override fun toString(): String {
        return "Success(data=$data, hasMore=$hasMore)"
    }
}
