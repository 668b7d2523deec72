/*
 * Reports whether the current foreground activity counts as a shooting screen, so that the push
 * filter can drop messages there.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.IExternalService

object ShootPageChecker {
    fun isInShootPage(): Boolean {
        // A missing host, host activity or resolved activity yields false.
        val host = ActivityStack2.currentHost() ?: return false
        val activityContext = host.activity ?: return false
        val activity = ActivityResolver.resolve(activityContext) ?: return false
        // Any one of these counts as a shoot page: recording in progress, the choose-photo
        // activity or the SAA activity. Otherwise the pluggable SAA service decides, and a missing
        // service means false.
        if (
            !ServiceManager.get().getService(IExternalService::class.java).configService()
                .shortVideoConfig().isRecording &&
            "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity" !=
            activity.localClassName &&
            "com.ss.android.ugc.aweme.adaptation.saa.SAAActivity" !=
            activity.localClassName
        ) {
            val creativeService = pluggableSpi(ICreativeSAAService::class.java)
                ?: return false
            if (!creativeService.isSAAActivity(activity)) return false
        }
        return true
    }
}
