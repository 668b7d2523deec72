/*
 * Drives the social avatar sticker anchor. filterAnchors takes the first anchor of its type out of
 * a shared list and binds it. getTitle and onClick branch on whether the story-post service is
 * enabled. buildCallbacks supplies three callbacks that share one event builder. The current user
 * and the enabled flag are computed lazily, once per instance, so each instance made by cloneItem
 * looks them up again.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlin.jvm.internal.AwS551S0100000_24

class SocialAvatarAnchor : AnchorBaseDelegate() {

    /**
     * This is read only in the enabled branch of onClick.
     */
    val currentUser: User by lazy {
        AccountService.get().userService().getCurUser()
    }

    val creationStatusService by lazy(SocialAvatarStatusFactory())

    /**
     * A missing service yields false. filterAnchors does not use this cached value and calls
     * enable() again each time.
     */
    val isSocialAvatarEnabled: Boolean by lazy {
        pluggableSpi(ISocialAvatarStoryPostService::class.java)?.enable() == true
    }

    override fun getTitle(): String {
        return curActivity.getString(
            R.string.dmr.takeIf {
                isSocialAvatarEnabled
            } ?: R.string.dms
        )
    }

    override fun buildCallbacks(): AnchorMobConfig {
        // One builder is shared by all three callbacks, so they carry the same parameters.
        val params = EventMapBuilder()
        params.appendIntParam(1, "is_social_avatar_sticker")
        return AnchorMobConfig(
            AwS551S0100000_24(params, 2160),
            AwS551S0100000_24(params, 2161),
            AwS551S0100000_24(params, 2162)
        )
    }

    override fun onClick(view: View?, params: EventMapBuilder?) {
        // Returns without action unless the activity is a HostActivity.
        val activity = curActivity as? HostActivity ?: return
        // This may be null; the activity then serves as the lifecycle owner below.
        val lifecycleOwner = getFragment()

        if (isSocialAvatarEnabled) {
            val service = pluggableSpi(ISocialAvatarStoryPostService::class.java) ?: return
            val aweme = getAweme()
            // The third argument is true when the current user's uid equals the author's uid.
            service.startStoryPost(
                activity,
                (lifecycleOwner ?: activity) as LifecycleOwner,
                currentUser.uid == aweme.getAuthor()?.uid,
                AwemeTypeChecker.isStoryAweme(aweme),
                StickerExpressionUtils.getStickerExpressions(aweme)
            )
            return
        }
        // This path runs when story posting is disabled. A missing service means nothing happens.
        val service = pluggableSpi(ISocialAvatarService::class.java) ?: return
        // 2 when opened from a story, 5 otherwise
        val avatarSource = if (AwemeTypeChecker.isStoryAweme(getAweme())) 2 else 5
        service.launchAvatarPage(
            EnterSocialAvatarFlowParam(
                context = activity,
                entranceSource = "click_social_avatar_sticker",
                listenerKey = "social_avatar_sticker_anchor",
                avatarSource = avatarSource
            ),
            null,
            null
        )
    }

    override fun type(): Int {
        return AnchorType.SOCIAL_AVATAR_ANCHOR.TYPE
    }

    override fun filterAnchors(anchors: MutableList<AnchorCommonStruct>): AnchorResult {
        // Anchors of other types stay in the list for other delegates.
        val candidates = anchors.filter { it.type == type() }
        if (candidates.isEmpty()) {
            return AnchorResult.NOT_FOUND
        }

        val service =
            pluggableSpi(ISocialAvatarStoryPostService::class.java)
        // When the feature is off, every matching anchor is removed from the shared list so none
        // is shown, and NOT_FOUND is returned.
        if (service == null || !service.enable()) {
            for (candidate in candidates) {
                anchors.remove(candidate)
            }
            return AnchorResult.NOT_FOUND
        }

        // Only the first candidate is bound. The list is non-empty here, so index 0 exists.
        val result = ListProtector.get(candidates, 0) as AnchorCommonStruct
        anchors.remove(result)
        bindAnchor(result)
        lastAnchor = result
        // With one match this returns DONE. With 3 matches, 2 stay in anchors and PROCEED is
        // returned.
        if (candidates.size == 1) {
            return AnchorResult.DONE
        }
        return AnchorResult.PROCEED
    }

    override fun cloneItem(): AnchorItem {
        // A fresh instance, so its lazy values are computed anew rather than shared.
        return SocialAvatarAnchor()
    }
}
