/*
 * Success holder; FetchReplyMessageCoroutine wraps a found message in it.
 */
package app.ui

data class Success<T>(
    val data: T
) : BindingHolderAt<T>()
