package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

/**
 * Reports the avatar or badge click, then starts story publishing.
 */
class StoryPublishClickListener(
    val view: View,
    val avatarView: AvatarComponentView,
    val storyState: StoryStateBase,
    val holder: PublishBadgeProvider,
    val context: Context
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A throttled click returns before anything runs, so neither the node listener nor the tag
        // reset sees it.
        if (ViewClickThrottle2.isThrottled(view)) {
            return
        }

        // Tell the node click listener whether the avatar or the badge was clicked
        val clickType = if (this.view.tag != null) {
            // Reads the tag of the constructor view, not the clicked one; any non-null tag counts
            // as an avatar click.
            AddressCacheKey.AVATAR
        } else {
            AddressCacheKey.BADGE
        }
        avatarView.clickListener.onNodeClickListener?.invoke(clickType, storyState)

        // Reset tag
        this.view.tag = null

        // The tag is cleared before any early return, so the next click reports BADGE unless the
        // tag is set again.
        val publishConfig = holder.publishConfig

        // Get enter param
        val publishParam = publishConfig?.storyPublishEnterParam ?: return

        // Resolve activity with fallback chain
        val activity = holder.storyCellParams
            ?.bizData?.publishActivity?.get()
            ?: TuxDialogHelper.findActivity(context)

        // Get publish service
        val storyPublishService =
            pluggableSpi(SocMediaPickerService::class.java)?.storyPublishService ?: return

        if (activity == null) {
            // No activity found, open the story recording page directly
            storyPublishService.openStoryRecordingPageDirectly(context, publishParam, null)
            return
        }

        // Get BPEA token using chooseBPEAToken helper
        val bpeaToken = storyPublishService.chooseBPEAToken(
            "bpea-story_head_plus_request_read_storage_permission_target34",
            "bpea-story_head_plus_request_read_storage_permission_target33",
            "bpea-story_head_plus_request_read_storage_permission"
        )

        // Here the token goes to the live service before prepareStoryPublish, since
        // customizeStartStoryPublish takes no token.
        if (holder.isInSkylight()) {
            // Skylight mode: hand the token to the live service, then start a customized publish
            ServiceManager.get().getService(ILiveOuterService::class.java).setTokenCert(
                bpeaToken
            )
            ServiceManager.get().getService(ILiveOuterService::class.java).prepareStoryPublish()
            storyPublishService.customizeStartStoryPublish(
                activity,
                publishParam
            ) { }
            return
        }

        // Default mode: start publish directly
        storyPublishService.startStoryPublish(activity, publishParam, bpeaToken)
    }
}
