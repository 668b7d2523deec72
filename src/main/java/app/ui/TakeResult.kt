/*
 * Pairs a pending request with a CacheMode3, like CacheEntry21 but without key or expiry.
 */
package app.ui

data class TakeResult<T>(val deferred: Deferred<ObservableRequest<T>>, val mode: CacheMode3)
