/*
 * Wraps a factory that builds EctLoginExceptionShareVideoServiceImpl in a DeferredValue2 typed as
 * a non-null IShareVideoService.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.sharevideo.IShareVideoService

object ShareVideoServiceHolder {

    val lazyService: DeferredValue2<IShareVideoService> =
        LazyFactory2.create { EctLoginExceptionShareVideoServiceImpl() }
}
