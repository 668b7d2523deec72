/*
 * Fills a ContentAssemConfigBase with the publish type from ISocPublishService and the view of the
 * main page fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.MainPageFragment
import com.ss.android.ugc.aweme.service.ISocPublishService

/**
 * SocPublishAssem 配置器。
 */
class SocPublishBinder(private val fragment: MainPageFragment) :
    Function1<ContentAssemConfigBase, Unit> {

    override fun invoke(pvc: ContentAssemConfigBase) {
        // requireNotNull throws when the service is unavailable, before pvc is changed.
        val publishService = requireNotNull(pluggableSpi(ISocPublishService::class.java))
        pvc.type = publishService.socPublishType()
        // This is null if the fragment has no view yet.
        pvc.view = fragment.view
    }
}
