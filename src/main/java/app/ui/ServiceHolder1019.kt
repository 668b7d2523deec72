/*
 * Wraps the IVEService lookup in a typed deferred value that may hold null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder1019 {

    val lazyService: DeferredValue2<IVEService?> =
        LazyFactory2.create { pluggableSpi(IVEService::class.java) }

}
