/*
 * Routes the subscription features to their screens. Companion functions show dialogs and sheets
 * through a FragmentManager, build scheme URLs from query parameters and hand the parsed URI to
 * the action handler service, or open the sub-only live settings through a data channel. The
 * instance methods implement SubscribeActionApi: openSubscribeDetail forwards to
 * openSubOnlyDetailPage, which chooses between a grace-period hybrid page and the subscribe popup.
 * updateSubscribeViewOnShow keeps the onShowEnabled field and the global data channel holding the
 * same flag.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.browser.jsbridge.idlmethod.impl.OpenSubActionSheetCallback
import com.bytedance.android.livesdk.chatroom.api.LiveSubOnlyConfig
import com.bytedance.android.livesdk.comp.api.subscription.event.SubscribeViewOnShowChannel
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftSendSheet
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.badge.LiveSubscribeEmojiInputDialog
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageSheet
import com.bytedance.android.livesdk.comp.impl.subscription.commonui.SubActionSheetDialog
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.functions.Function0
import org.json.JSONObject

class SubscribeRouter : SubscribeActionApi {

    /**
     * Holds the last value passed to updateSubscribeViewOnShow; in this class only that method
     * writes it.
     */
    @JvmField
    var onShowEnabled: Boolean = false

    companion object {

        /**
         * Each call builds a new dialog with an empty Bundle, shows it under a fixed tag and
         * returns it so the caller keeps a handle.
         */
        @JvmStatic
        fun showSubscribeEmojiInput(fragmentManager: FragmentManager): LiveSubscribeEmojiInputDialog {
            val args = Bundle()
            val dialog = LiveSubscribeEmojiInputDialog()
            dialog.arguments = args
            dialog.show(fragmentManager, "LiveSubscribeEmojiInputDialogFragment")
            return dialog
        }

        @JvmStatic
        fun showActionSheet(
            fragmentManager: FragmentManager,
            title: String,
            descriptions: List<String>,
            actions: List<String>,
            openSubActionSheetCallback: OpenSubActionSheetCallback?
        ) {
            // The 12dp corner radius is converted to pixels and truncated to an Int; the flags and
            // dim type are passed through as given.
            val sheetOptions = SheetOptions()
            sheetOptions.cornerRadius = DisplayUtils3.dp(12.0f).toInt()
            sheetOptions.setFlags(3, null)
            sheetOptions.dimBehindType = 1

            val args = Bundle()
            ViewUtils5.putString("title", title, args)
            ViewUtils5.putString("cover", "payment_processing.png", args)
            // Both lists are copied into new ArrayList instances, so later changes to the caller's
            // lists do not reach the bundle.
            ViewUtils5.putStringList(args, "descriptions", ArrayList(descriptions))
            ViewUtils5.putStringList(args, "actions", ArrayList(actions))
            ViewUtils5.putSerializable(args, "callback", openSubActionSheetCallback)

            FragmentNavigator3.showFragment(
                fragmentManager,
                SubActionSheetDialog::class.java,
                "subscription_action_sheet_dialog",
                sheetOptions,
                args
            )
        }

        /**
         * An uploadUserType of 1 yields a SuggestEmotePageSheet whose arguments are written
         * directly, and that branch does not use onSelected. Any other value delegates to
         * SuggestEmotePageFragment.create with false as its third argument. Only that branch
         * receives the callback.
         */
        @JvmStatic
        fun createSuggestEmoteFragment(
            secUserId: String,
            showEntrance: String,
            uploadUserType: Int,
            onSelected: Function0<Unit?>?,
            anchorId: String,
            shouldMainTab: String
        ): Fragment {
            return if (uploadUserType == 1) {
                SuggestEmotePageSheet().apply {
                    arguments = Bundle().apply {
                        ViewUtils5.putString("sec_user_id", secUserId, this)
                        ViewUtils5.putString("show_entrance", showEntrance, this)
                        ViewUtils5.putString("anchor_id", anchorId, this)
                        // The sheet's bundle stores shouldMainTab under the upload_user_type key.
                        ViewUtils5.putString("upload_user_type", shouldMainTab, this)
                    }
                }
            } else {
                SuggestEmotePageFragment.create(
                    secUserId,
                    showEntrance,
                    false,
                    onSelected,
                    anchorId,
                    shouldMainTab
                )
            }
        }

        /**
         * Shows SubGiftSendSheet under the sub_gift_send tag with no sheet options, passing the
         * caller's bundle unchanged.
         */
        @JvmStatic
        fun showSubGiftSendSheet(bundle: Bundle, fragmentManager: FragmentManager) {
            FragmentNavigator3.showFragment(
                fragmentManager,
                SubGiftSendSheet::class.java,
                "sub_gift_send",
                null,
                bundle
            )
        }

        /**
         * Finds a ViewModel scope and its lifecycle owner, gets the data channel for them, binds a
         * fragment manager into it and launches the sub-only settings dialog with the source
         * "jsbOpen". A null context, no activity, or no channel ends the call without showing
         * anything.
         */
        @JvmStatic
        fun openSubOnlyLiveSettingFromJsb(context: Context?, itemId: String?, isBind: Boolean) {
            val lifecycleOwner: LifecycleOwner
            // Prefer the hosting fragment's scope when enabled, else fall back to the activity.
            val viewModelProvider: ViewModelProvider? = if (ExperimentFlag6.enabled || DeviceFlag.isEnabled()) {
                // Only when either flag is on is the hosting fragment tried first. If there is no
                // fragment, this branch falls back to the activity exactly as the else branch
                // does.
                val fragment = HostPageUtil.findFragmentFromContext(context)
                if (fragment != null) {
                    lifecycleOwner = fragment
                    ViewModelProviders.of(fragment)
                } else {
                    if (context == null) return
                    val activityOrNull = TuxDialogHelper.findActivityOrNull(context)
                    if (activityOrNull == null) return
                    lifecycleOwner = activityOrNull
                    ViewModelProviders.of(activityOrNull)
                }
            } else {
                if (context == null) return
                val activityOrNull = TuxDialogHelper.findActivityOrNull(context)
                if (activityOrNull == null) return
                lifecycleOwner = activityOrNull
                ViewModelProviders.of(activityOrNull)
            }
            
            // Every path that reaches this line has already assigned lifecycleOwner, so the
            // channel lookup below always has an owner.
            if (viewModelProvider == null) return
            
            val channel = DataChannelProvider.getChannel(viewModelProvider, lifecycleOwner)
            if (channel != null) {
                // The fragment manager is bound under DialogHostFragment before the launcher runs,
                // so the channel already holds it when show is called.
                channel.bindFragmentManager(DialogHostFragment::class.java, HostPageUtil.getFragmentManager(context, false))
                SubOnlyDialogLauncher.show(channel, itemId, null, "jsbOpen", true, isBind)
            }
        }

        /**
         * Forwards every argument to DebugTimeHelper.openSchemeWithParams, adding the fixed page
         * name "sub_only_video_page" between activityId and roomId.
         */
        @JvmStatic
        fun openSubOnlyVideoPage(
            context: Context,
            anchorId: String,
            activityId: String,
            roomId: String,
            sceneType: String,
            placeHolderName: String,
            packageId: String,
            isAutoSubscribe: Boolean,
            extraParams: Map<String?, String?>?,
            showSubscribeInfoMap: String?,
            showRenewInfoMap: String?
        ) {
            DebugTimeHelper.openSchemeWithParams(
                context,
                anchorId,
                activityId,
                "sub_only_video_page",
                roomId,
                sceneType,
                placeHolderName,
                packageId,
                isAutoSubscribe,
                extraParams,
                showSubscribeInfoMap,
                showRenewInfoMap
            )
        }

        /**
         * Asks the fans club service whether sub split is active for this channel's room and
         * passes the answer as the launcher's last argument, with the source
         * "anchor_close_live_popup".
         */
        @JvmStatic
        fun sendAnchorCloseLivePopup(dataChannel: DataChannel?, liveSubOnlyConfig: LiveSubOnlyConfig) {
            val isSubSplitSupported = ServiceLocator26.getService(IFansClubService::class.java)
                .isSubSplitActiveInRoom(dataChannel)
            SubOnlyDialogLauncher.show(
                dataChannel,
                "anchor_close_live_popup",
                liveSubOnlyConfig,
                "",
                false,
                isSubSplitSupported
            )
        }

        /**
         * A null or blank schema returns without doing anything. Otherwise each map entry is added
         * in the map's iteration order, for example {"a" to "1"} adds a=1, and the built URL is
         * parsed and handed to the action handler service.
         */
        @JvmStatic
        fun openSchemeWithParams(context: Context, schema: String?, params: Map<String?, String?>) {
            if (schema.isNullOrBlank()) return
            val urlBuilder = UrlBuilder8(schema)
            for ((key, value) in params) {
                urlBuilder.addParam(key, value)
            }
            val parse = com.bytedance.mt.protector.impl.UriProtector.parse(urlBuilder.build())
            ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, parse)
        }

        /**
         * Passes the channel, value and flag unchanged to
         * SubscriptionCommunityDialogs.showCommunityFragment.
         */
        @JvmStatic
        fun dispatchChannelEvent(dataChannel: DataChannel, value: String?, enabled: Boolean) {
            SubscriptionCommunityDialogs.showCommunityFragment(dataChannel, value, enabled)
        }

        @JvmStatic
        fun openSubGiftDetailPage(
            context: Context,
            room: Room?,
            schema: String?,
            addParam: Map<String?, String?>,
            anchorId: String?,
            isSubscribed: Boolean?
        ) {
            // The call needs either a room or a non-empty anchorId; with neither, it returns
            // before any URL is built.
            if (room == null) {
                if (anchorId == null || anchorId.isEmpty()) return
            }
            val urlBuilder = UrlBuilder8(schema)
            val owner = room?.owner
            // The room owner's flag wins when an owner exists. Otherwise the caller's nullable
            // isSubscribed is read through ViewUtils.isTrue.
            val subscribed = owner?.isSubscribed ?: ViewUtils.isTrue(isSubscribed)
            // Grace period can only come from the room. Without a room it is false and room_id
            // falls back to 0.
            val isInGracePeriod: Boolean = if (room != null) {
                owner?.subscribeInfo?.isInGracePeriod ?: false
            } else {
                false
            }
            val roomId = room?.id ?: 0L
            val resolvedAnchorId = if (room != null) room.ownerUserId.toString() else (anchorId ?: "")
            // Subscribed takes priority over grace period. For example, an owner with isSubscribed
            // false and isInGracePeriod true gives "subscribed_expired_grace_period".
            val subscriptionState = when {
                subscribed -> "subscribed_not_expired"
                isInGracePeriod -> "subscribed_expired_grace_period"
                else -> "not_subscribed"
            }
            urlBuilder.addParam("anchor_id", resolvedAnchorId)
            urlBuilder.addLongParam(roomId, "room_id")
            urlBuilder.addParam("enter_from", "subscription_gift_sub_detail_page")
            urlBuilder.addParam("subscribe_state", subscriptionState)
            // The caller's entries are added after the four fixed keys, so a repeated key is added
            // again to the builder rather than skipped here.
            for ((key, value) in addParam) {
                urlBuilder.addParam(key, value)
            }
            val parse = com.bytedance.mt.protector.impl.UriProtector.parse(urlBuilder.build())
            ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, parse)
        }

        /**
         * Delegates to DebugTimeHelper.openScheme with the same arguments.
         */
        @JvmStatic
        fun openLinkWithParams(context: Context, link: String?, params: Map<String?, String?>) {
            DebugTimeHelper.openScheme(context, link, params)
        }

        @JvmStatic
        fun openSubscribeWebapp(context: Context, room: Room, schema: String?) {
            // TextUtils.isEmpty returns here for both a null and an empty schema.
            if (TextUtils.isEmpty(schema)) return
            val urlBuilder = UrlBuilder8(schema)
            // anchor_id carries the owner's sec user id looked up from ownerUserId, not the
            // numeric id.
            urlBuilder.addParam("anchor_id", UserService.getInstance().user().getSecUserId(room.ownerUserId))
            urlBuilder.addLongParam(room.id, "room_id")
            urlBuilder.addParam("enter_from_merge", EnterParams4.getEnterFromMerge())
            urlBuilder.addParam("enter_method", EnterParams4.getEnterMethod())
            urlBuilder.addParam("show_entrance", "webapp")
            urlBuilder.addParam("request_id", EnterParams4.getRequestId())
            urlBuilder.addParam("video_id", EnterParams4.getVideoId())
            val owner = room.owner
            // is_subscribe is 1 only when the owner's subscribeInfo says subscribed; a null owner
            // or null subscribeInfo gives 0.
            urlBuilder.addIntParam(if (owner?.subscribeInfo?.isSubscribed == true) 1 else 0, "is_subscribe")
            val parse = com.bytedance.mt.protector.impl.UriProtector.parse(urlBuilder.build())
            ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, parse)
        }

        /**
         * The whole URL comes from SubscribeUrlBuilder.buildRoomSubscribeUrl; this method does no
         * blank check of its own.
         */
        @JvmStatic
        fun openUriFromRoom(context: Context, room: Room, schema: String?, params: Map<String?, String?>) {
            val parse = com.bytedance.mt.protector.impl.UriProtector.parse(SubscribeUrlBuilder.buildRoomSubscribeUrl(params, room, schema))
            ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, parse)
        }
    }

    /**
     * Maps its arguments onto openSubOnlyDetailPage: subscriptionBottomStyle becomes showEntrance,
     * enterMethod becomes packageId (sent as emote_id), directPlanId becomes
     * currentEntranceIdFixed and packagePlanId becomes defaultMonthsNotFixed. It also fixes
     * initialSelectedPackageId at 0, isFromCallback at true, both callbacks as no-ops and
     * showRenewInfoMap as empty.
     */
    override fun openSubscribeDetail(context: Context, room: Room, subscriptionBottomStyle: String?, enterMethod: String?, planId: String?, directPlanId: Long, packagePlanId: Long) {
        openSubOnlyDetailPage(
            context = context,
            room = room,
            showEntrance = subscriptionBottomStyle,
            extraParams = null,
            packageId = enterMethod,
            planId = planId,
            initialSelectedPackageId = 0L,
            isFromCallback = true,
            currentEntranceIdFixed = directPlanId,
            defaultMonthsNotFixed = packagePlanId,
            primaryCallback = {},
            secondaryCallback = {},
            showRenewInfoMap = ""
        )
    }

    override fun openPrivilegeDetailPopup(
        context: Context,
        isBind: Boolean,
        pageType: String?,
        pageId: String?,
        showPackages: String,
        showRenewInfoMap: String?,
        page: PrivilegeDetailPageInitParam
    ) {
        // The popup is shown only when PageStyle5.POPUP reports the type "popup"; otherwise the
        // call does nothing.
        if (PageStyle5.POPUP.getType() == "popup") {
            GiftSendHelper.showPopup(
                context = context,
                isBind = isBind,
                pageType = pageType,
                pageId = pageId,
                showPackages = showPackages,
                showRenewInfoMap = showRenewInfoMap,
                initParam = page,
                extraInfo = 128
            )
        }
    }

    /**
     * Sends a user down one of two paths: one in grace period who is not subscribing gets the
     * hybrid grace-period page, and everyone else gets the subscribe popup through
     * GiftSendHelper.showSubscribe. Both paths stamp subs_perf_tracker with the click time and
     * pass packageId as emote_id.
     */
    override fun openSubOnlyDetailPage(
        context: Context,
        room: Room,
        showEntrance: String?,
        extraParams: Map<String?, String?>?,
        packageId: String?,
        planId: String?,
        initialSelectedPackageId: Long,
        isFromCallback: Boolean,
        currentEntranceIdFixed: Long,
        defaultMonthsNotFixed: Long,
        primaryCallback: () -> Unit,
        secondaryCallback: () -> Unit,
        showRenewInfoMap: String
    ) {
        // A null subscribeInfo counts as not in grace period.
        val isInGracePeriod = room.owner.subscribeInfo?.isInGracePeriod ?: false
        // A positive entry id alone is not enough; the room must also have a sub-only month or
        // tier. For example, entry 5 with month 0 and tier 2 gives true, so a grace-period user
        // goes to the popup, while entry 0 always gives false.
        val isSubscribing = currentEntranceIdFixed > 0 && (room.liveSubOnlyMonth > 0 || room.liveSubOnlyTier > 0)

        // Lapsed subscribers outside a sub-only room get the grace-period page.
        if (isInGracePeriod && !isSubscribing) {
            val liveSubscribeLynxUrl = LiveSubscribeLynxUrl.INSTANCE.value
            // The base URL is the user_grace_period field of the LiveSubscribeLynxUrl setting's
            // current value.
            val urlBuilder = UrlBuilder8(liveSubscribeLynxUrl.user_grace_period)
            // The same sec user id is sent under three keys: anchor_id, sec_another_user_id and
            // sec_anchor_id.
            val secUserId = UserService.getInstance().user().getSecUserId(room.ownerUserId)
            urlBuilder.addParam("anchor_id", secUserId)
            urlBuilder.addParam("sec_another_user_id", secUserId)
            urlBuilder.addParam("sec_anchor_id", secUserId)
            urlBuilder.addLongParam(room.id, "room_id")
            urlBuilder.addParam("enter_from_merge", EnterParams4.getEnterFromMerge())
            urlBuilder.addParam("enter_method", EnterParams4.getEnterMethod())
            urlBuilder.addParam("show_entrance", showEntrance)
            urlBuilder.addParam("request_id", EnterParams4.getRequestId())
            urlBuilder.addParam("video_id", EnterParams4.getVideoId())
            // package_id is added only for a non-null planId. extraParams entries are added last,
            // after all fixed keys.
            if (planId != null) {
                urlBuilder.addParam("package_id", planId)
            }
            val owner = room.owner
            val isSubscribed = owner?.subscribeInfo?.isSubscribed == true
            urlBuilder.addIntParam(if (isSubscribed) 1 else 0, "is_subscribe")
            val perfTracker = JSONObject().apply { put("subs_btn_click", System.currentTimeMillis()) }
            urlBuilder.addParam("subs_perf_tracker", ViewUtils5.toJsonString(perfTracker))
            urlBuilder.addParam("emote_id", packageId)
            urlBuilder.addParam("extra_log_pb", LogPbBuilder.build("live_room"))
            if (extraParams != null) {
                for ((key, value) in extraParams) {
                    urlBuilder.addParam(key, value)
                }
            }
            val uri = com.bytedance.mt.protector.impl.UriProtector.parse(urlBuilder.build())
            // This path opens a hybrid container context instead of calling the action handler.
            // HybridCallback receives the builder, this router and both callbacks.
            ServiceLocator26.getService(IHybridContainerService::class.java).createSparkContext(
                context, uri.toString(), HybridCallback(urlBuilder, this, primaryCallback, secondaryCallback)
            )
            // Without this return, the popup path below would also run.
            return
        }

        // Entries copied from extraParams are overwritten by the fixed keys set after them, such
        // as subs_perf_tracker and emote_id.
        val subOnlyConfigArgs = mutableMapOf<String?, Any?>()
        if (extraParams != null) {
            for ((key, value) in extraParams) {
                subOnlyConfigArgs[key] = value
            }
        }
        val perfTracker = JSONObject().apply { put("subs_btn_click", System.currentTimeMillis()) }
        subOnlyConfigArgs["subs_perf_tracker"] = ViewUtils5.toJsonString(perfTracker)
        subOnlyConfigArgs["emote_id"] = packageId
        // The schema key is always present, and is null when extraParams is null or has no schema
        // entry.
        subOnlyConfigArgs["schema"] = extraParams?.get("schema")

        // The init param carries currentEntranceIdFixed as the initial entrance and
        // showRenewInfoMap as startFrom. Its own isFromCallback is false, while the caller's value
        // goes to showSubscribe directly.
        val initParam = PrivilegeDetailPageInitParam(
            showRenewInfoData = null,
            pageType = null,
            isBind = false,
            showPackages = null,
            initialSelectedEntranceId = currentEntranceIdFixed,
            defaultMonthsNotFixed = defaultMonthsNotFixed,
            logPb = LogPbBuilder.build("live_room"),
            isFromCallback = false,
            privilegeDetailCallback = null,
            subOnlyBtnCallback = null,
            startFrom = showRenewInfoMap,
            otherExtraInfo = 1823
        )

        // packageId is sent as an empty string here; the plan is identified through planId and
        // initialSelectedPackageId. Both callbacks are wrapped in PopupCallback5 together with
        // this router.
        GiftSendHelper.showSubscribe(
            context = context,
            room = room,
            enterMethod = showEntrance,
            packageId = "",
            args = subOnlyConfigArgs,
            getPlanCallback = PopupCallback5(this, primaryCallback, secondaryCallback),
            subOnlyConfigResult = null,
            privilegeDetailData = null,
            pageType = null,
            initialSelectedPackageId = initialSelectedPackageId,
            isFromCallback = isFromCallback,
            planId = planId,
            initParam = initParam,
            subOnlyConfig = null,
            extraInfo = 0x21c0
        )
    }

    /**
     * Writes the field first, then publishes the same flag on DataChannelGlobal under
     * SubscribeViewOnShowChannel, so readers of the global channel see what this instance holds.
     */
    fun updateSubscribeViewOnShow(isShowing: Boolean) {
        onShowEnabled = isShowing
        DataChannelGlobal.INSTANCE.put(SubscribeViewOnShowChannel::class.java, isShowing)
    }
}
