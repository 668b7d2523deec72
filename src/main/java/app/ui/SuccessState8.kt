/*
 * Successful fetch result wrapping optional data, printed as Success(data=...).
 */
package app.ui

data class SuccessState(val data: FetchResult3?) : FetchResult() {
    override fun toString(): String = "Success(data=$data)"
}
