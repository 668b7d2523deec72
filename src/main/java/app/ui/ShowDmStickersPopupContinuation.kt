/*
 * Starts the DM stickers popup for a social avatar. On the first run it queries the avatar's
 * creation status, logs the query and sets a persisted flag. Every run then launches
 * ShowDmStickersPopupAction on the IO dispatcher with all of the constructor values. A matching
 * begin and end trace brackets both steps.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl

class ShowDmStickersPopupContinuation(
    private val impl: SocialAvatarServiceImpl,
    private val avatarUrl: String,
    private val forceShow: Boolean,
    private val activity: HostActivity,
    private val avatarUserBucketUrl: String,
    private val animationUserBucketUrl: String,
    private val callback: AvatarSheetCallback
) {
    suspend fun run() {
        TraceLogger.begin("SocialAvatarServiceImpl@45de.showDMNewStickersPopup$1")
        // The creation status is fetched only once; the flag remembers that it was done.
        if (!ProfileAvatarPopupHelper.getKeva().getBoolean("has_fetched_aiself_side_task_status", false)) {
            impl.getCreationStatusService().queryCreationStatus(avatarUrl)
            impl.getLogger().log("SocialAvatarService", "sa_dm_stickers_sheet fetched social avatar status")
            // The flag is stored only after the query and log calls return, so if either throws,
            // the flag stays false and the next run queries again.
            ProfileAvatarPopupHelper.getKeva().storeBoolean("has_fetched_aiself_side_task_status", true)
        }
        // This launch happens on every run, whether or not the status was fetched just now, so the
        // popup flow never depends on the flag.
        CoroutineLauncher6.launch(
            IoDispatcher3,
            ShowDmStickersPopupAction(
                impl,
                avatarUrl,
                forceShow,
                activity,
                avatarUserBucketUrl,
                animationUserBucketUrl,
                callback,
                null
            )
        )
        TraceLogger.end("SocialAvatarServiceImpl@45de.showDMNewStickersPopup$1")
    }
}
