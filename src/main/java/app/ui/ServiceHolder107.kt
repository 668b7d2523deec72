/*
 * Wraps the IAddFriendOrganicExperimentService lookup in a typed deferred value that is null when
 * pluggableSpi finds no provider.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder107 {

    val lazyService: DeferredValue2<IAddFriendOrganicExperimentService?> =
        LazyFactory2.create { pluggableSpi(IAddFriendOrganicExperimentService::class.java) }

}
