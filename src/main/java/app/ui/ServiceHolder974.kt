/*
 * Wraps the IRawServerReconfigurationService lookup in an untyped deferred value, which callers
 * must cast.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder974 {

    val lazyService: DeferredValue2<Any?> =
        LazyFactory2.create { pluggableSpi(IRawServerReconfigurationService::class.java) }

}
