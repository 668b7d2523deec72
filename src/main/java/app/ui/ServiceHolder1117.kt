/*
 * Wraps the IPhotoSelectPreviewService lookup from pluggableSpi in a typed deferred value that may
 * hold null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder1117 {

    val lazyService: DeferredValue2<IPhotoSelectPreviewService?> =
        LazyFactory2.create { pluggableSpi(IPhotoSelectPreviewService::class.java) }

}
