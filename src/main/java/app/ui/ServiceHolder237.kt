/*
 * Wraps the IContactService lookup in a typed deferred value that holds null when no provider
 * exists.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder237 {

    val lazyService: DeferredValue2<IContactService?> =
        LazyFactory2.create { pluggableSpi(IContactService::class.java) }

}
