/*
 * Turns callback-style sources into suspend functions. Each helper suspends in a cancellable
 * coroutine and hands the continuation to a subscriber or observer built around it.
 */
package app.ui

import X._0nFv
import X._0sld
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun <T> CallbackSource<T>.awaitCallbackSource(): T = suspendCancellableCoroutine { cont ->
    subscribe(ContinuationResumer(cont, 1))
}

internal suspend fun _0sld<*>.awaitFirst(): Any? = awaitWithMode(FindMode.FIRST)

internal suspend fun _0sld<*>.awaitFirstOrDefault(): Any? = awaitWithMode(FindMode.FIRST_OR_DEFAULT)

/**
 * The first, first-or-default and single variants differ only in the FindMode passed here.
 */
internal suspend fun _0sld<*>.awaitWithMode(mode: FindMode): Any? = suspendCancellableCoroutine { cont ->
    LIZJ(FirstElementObserver(cont, mode, null))
}

internal suspend fun _0sld<*>.awaitSingle(): Any? = awaitWithMode(FindMode.SINGLE)

/**
 * A null result becomes NoSuchElementException, so callers get either a non-null value or an
 * exception.
 */
internal suspend fun FlowSource6.awaitElement(): Any = awaitSingleElement() ?: throw NoSuchElementException()

internal suspend fun ObservableFactory<*>.awaitSingleElement(): Any? =
    suspendCancellableCoroutine { cont ->
        subscribe(_0nFv(cont))
    }
