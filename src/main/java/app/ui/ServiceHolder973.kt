/*
 * Wraps the IRawServerDowngradeTaskService lookup in a typed deferred value that holds null when
 * no provider exists.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder973 {

    val lazyService: DeferredValue2<IRawServerDowngradeTaskService?> =
        LazyFactory2.create { pluggableSpi(IRawServerDowngradeTaskService::class.java) }

}
