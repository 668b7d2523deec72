/*
 * Exposes the follow-back Keva service, fetched from ServiceManager inside a LazyFactory.lazy
 * block, as a shared DeferredValue that getSayHiText reads.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.service.service.IIMLightInteractService

object SayHiKevaHolder {
    @JvmField
    val followBackKeva: DeferredValue<IIMLightInteractService.IMessageAfterFollowBackKeva?> = LazyFactory.lazy {
        ServiceManager.get().getService(IIMLightInteractService.IMessageAfterFollowBackKeva::class.java)
    }
}
