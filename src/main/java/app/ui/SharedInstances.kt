/*
 * Singleton holding a lazily created Default-dispatcher scope and one shared response cache.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object SharedInstances {
    val defaultScope: Lazy<CoroutineScope> = lazy { CoroutineScope(Dispatchers.Default) }
    val cache: ResponseCache = ResponseCache()
}
