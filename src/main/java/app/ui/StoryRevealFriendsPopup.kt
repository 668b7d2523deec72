/*
 * Shows a one-action friends reveal introduction panel as a global popup of priority 10 that
 * builds no request of its own, then notifies the reveal service once the panel is shown; a
 * companion helper loads a promotional image from a local resource channel.
 */
package app.ui

import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS607S0100000_11

@PopupTag("story_reveal_friend_popup")
class StoryRevealFriendsPopup(
    private val fragment: Fragment?
) : GlobalPopupTaskBase() {

    override fun getPriority(): Int {
        return 10
    }

    override fun createPopupRequest(): PopupRequest? {
        return null
    }

    override fun showPopup(popupRequest: PopupRequest?): Any? {
        // The request's activity takes precedence; the fragment's activity is used only if it is a
        // HostActivity, and with neither, no panel is shown and null is returned.
        val activity = when {
            popupRequest?.activity != null -> popupRequest.activity
            fragment != null -> fragment.activity as? HostActivity
            else -> null
        } ?: return null

        val fragmentManager = activity.supportFragmentManager
        val panel = PanelBuilder2().apply {
            onDismissListener = AwS574S0100000_12(this@StoryRevealFriendsPopup, 726)
            style = -1
            title = activity.getString(R.string.t3y)
            showCloseIcon = true

            addAction(
                actionText = activity.getString(R.string.t3x),
                listener = AwS607S0100000_11(activity, 158)
            )
        }
        val popupFragment: DialogFragment = panel.build().panel
        popupFragment.show(fragmentManager, "StoryRevealFriendsIntroPanel")
        // With no reveal service available, the safe call skips the notification, and the panel
        // stays shown.
        pluggableSpi(IStoryRevealService::class.java)?.onPanelShown()
        return popupFragment
    }

    companion object {

        @JvmStatic
        fun setPromotionImage(view: ImageView) {
            // Each failure returns early or is swallowed: a missing channel, an absent file or a
            // failing setImageURI all end the method without an error reaching the caller.
            val rootPath = pluggableSpi(IMainService::class.java)
                ?.getAnywhereChannelPath("tiktok_social_friends_interaction_res")
                ?: return
            val path = "$rootPath/story_reveal/story_reveal_friends1_promotion.png"
            val file: File = LocalFile(path)
            if (!file.exists()) return
            try {
                view.setImageURI(Uri.fromFile(file))
            } catch (e: Exception) {
            }
        }
    }
}
