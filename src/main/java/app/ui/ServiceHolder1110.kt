/*
 * Holds a nullable IAwemeSquareService lookup as a deferred value, plus a second deferred slot
 * whose factory returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder1110 {

    val lazyService: DeferredValue2<IAwemeSquareService?> =
        LazyFactory2.create { pluggableSpi(IAwemeSquareService::class.java) }

    val lazyServiceA: DeferredValue2<Any?> =
        LazyFactory2.create { null }

}
