/*
 * Fetches social avatar data on a background dispatcher, then shows either an avatar icon or a
 * floating notice popup on the main dispatcher. The entrance experiment decides which one appears.
 * The avatar service is resolved lazily once. A missing service or a null fetch result shows
 * nothing.
 */
package app.ui

import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService

object SocialAvatarNoticeUtil {
    private val settingsLazy = lazy {
        SocialAvatarSettings.get()
    }

    private val socialAvatarServiceLazy = lazy {
        ServiceManager.obtain(ISocialAvatarService::class.java)
    }

    fun showFloatingNotice(
        scene: ProfileBottomPartScene,
        activity: HostActivity,
        profileFloatingNotice: BannerHolder? = null,
        config: SocialAvatarProfileFloatingNoticeConfig = SocialAvatarProfileFloatingNoticeConfig()
    ) {
        TuxLogger.logI("SocialAvatarProfileFloatingNoticeUtil showFloatingNotice, profileFloatingNotice is $profileFloatingNotice")
        CoroutineLauncher.launch(CoroutineScope(CoroutineDispatchers.scopeDispatcher)) {
            // No service means no fetch and no UI.
            val service = socialAvatarServiceLazy.value ?: return@launch

            // The experiment flag is read here and read again on the main dispatcher, so the place
            // id and the UI branch come from separate reads.
            val entrancePlaceId = if (SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()) {
                "social_avatar_icon_img"
            } else {
                "social_avatar_floating_notice"
            }

            val stickerResult = service.fetchAvatarInfo(entrancePlaceId, null)

            if (stickerResult != null){
                // UI work switches to the main dispatcher; the popup is queued at low priority for
                // the activity.
                withContext(CoroutineDispatchers.mainDispatcher){
                    if (SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()) {
                        SocialAvatarIconController(scene, activity).showIcon(stickerResult)
                    } else {
                        PopupController.show(
                            FloatingNoticePopup(
                                scene,
                                activity,
                                profileFloatingNotice,
                                stickerResult,
                                config
                            ),
                            Priority.Low,
                            activity
                        )
                    }
                }
            }
        }
    }
}
