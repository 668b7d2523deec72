/*
 * Static helpers for guest showdown: reading the show config from a data channel, looking up a
 * linked user, opening the FAQ page with context parameters, and comparing lists element by
 * element. The user lookup switches its source on whether the current user is the anchor.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.model.GuestShowdownConfigChannel
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

object ShowdownChannelHelper {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun getShowInfo(channel: DataChannel?): GuestShowdownShowInfo? {
        // A config whose type is "unknown" is treated as absent and yields null.
        return channel?.cd0(GuestShowdownConfigChannel::class.java)?.takeIf { it.type != "unknown" }
    }

    @JvmStatic
    fun findLinkListUser(userId: Long): LinkListUser? =
        if (currentUserIsAnchor()) {
            (ScopedInjector.get10("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as? LinkSessionProvider)
                ?.session
                ?.getPlayer(userId)
                ?.toLinkListUser()
        } else {
            (ScopedInjector.get10("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? GuestUserManagerHolder)
                ?.primaryState
                ?.getPlayer(userId)
        }

    @JvmStatic
    fun openFaqDialog(context: Context?) {
        val url = MultiGuestGuestShowdownConfigSetting.getSettingValue().faqUrl
        // Without a configured FAQ url the page is not opened, and a warning is logged.
        if (url.isNullOrEmpty()) {
            Logger26.logWarning("GuestShowdownIdleSettingsDialog", "openFAQDialog return as url is null")
            return
        }
        val guestShowdownService = GuestShowdownServiceProvider.guestShowdownService
        // A missing service gives play id 0, so the id parameter is "0".
        val playId = guestShowdownService?.playId ?: 0L
        val guestShowdownId = playId.toString()
        // The layout id comes from the link-mic layout manager when that switch is on; otherwise
        // it comes from the session's layout config, or is empty when there is none.
        val layoutId: String =
            if (LinkMicSwitch.isEnabled()) {
                LinkMicManager.getInstance().getLayoutManager().getLayoutId()
            } else {
                LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.let { session -> session.getLinkRoomState()?.getLayoutConfig()?.realDrawLayoutId } ?: ""
            }
        // For example, a guest count of 3 produces is_guest_connection=1&guest_cnt=3, and a count
        // of 0 gives 0 and 0.
        val interConnect = if (LinkInRoomDataHolder.getInstance().guestCount != 0) "1" else "0"
        val guestCount = LinkInRoomDataHolder.getInstance().guestCount
        val userType = UserService.getInstance().user().getCurrentUserId().toUserType()
        // Every parameter is appended with a leading "&", so the configured url must already carry
        // a query part.
        val uri = StringBuilder()
            .append(url)
            .append("&transition_animation=bottom&guest_showdown_id=")
            .append(guestShowdownId)
            .append("&layout_id=")
            .append(layoutId)
            .append("&is_guest_connection=")
            .append(interConnect)
            .append("&guest_cnt=")
            .append(guestCount)
            .append("&user_type=")
            .append(userType).toString()
        // With a null context nothing is opened.
        context?.let {
            HybridOpener.openUrl(getService<IHybridContainerService>(IHybridContainerService::class.java), it, uri)
        }
    }

    @JvmStatic
    fun isSameList(list: List<*>?, other: List<*>?): Boolean {
        // Two nulls are equal, while one null is not. Otherwise the lists must have the same size
        // and equal elements at every index.
        return when {
            list == null && other == null -> true
            list == null || other == null -> false
            list.size != other.size -> false
            else ->
                (0 until list.size).all {
                    ListProtector.get(list, it) == ListProtector.get(other, it)
                }
        }
    }


}
