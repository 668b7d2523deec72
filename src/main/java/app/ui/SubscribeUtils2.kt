/*
 * Groups subscription helpers for a live room: a setting switch with two shared flags, cached sub
 * info lookups, a local music capsule message, in-app messages and the price change notice flow.
 * Both price change entry points skip their work when the stored request time matches the current
 * day. They also skip when the notice setting is off. Otherwise they contact the subscribe service
 * and subscribe a consumer with the host context. createPriceChangeDialog either returns a
 * full-screen fragment for the caller to show, or shows a bottom sheet itself when it finds a
 * fragment manager.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.google.gson.n
import com.ss.android.ugc.tiktok.lite.R

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

import org.json.JSONException

import webcast.api.sub.APPBAppLaunchNotificationResponse
import webcast.api.sub.SubPriceChangeConfirmRequest

/**
 * The instance holds only the two switch flags. The companion methods share no state with them.
 */
class SubscribeUtils {

    // 設定スイッチの状態
    @JvmField
    var isSettingEnabled = false
    // 設定スイッチが操作されたか
    @JvmField
    var settingToggled = false

    /**
     * 設定スイッチを操作する
     * @param action 1: オンにする, 2: オフにする, 3: 状態を取得
     * @return 1, 3: 設定スイッチの現在の状態, 2: オフにする前の状態, それ以外: false
     */
    fun onSettingSwitch(action: Int): Boolean {
        when (action) {
            1 -> { // on
                settingToggled = true
                // Turning the switch on does not force true. It copies the dialog's current
                // subOnlyLiveEnabled, so the result can still be false.
                isSettingEnabled = SubOnlyLiveSettingDialogNew.subOnlyLiveEnabled
                return isSettingEnabled
            }
            2 -> { // off
                // The old value is captured before clearing, so the caller learns whether the
                // switch was on.
                val wasEnabled = isSettingEnabled
                settingToggled = false
                isSettingEnabled = false
                return wasEnabled
            }
            3 -> return isSettingEnabled
            else -> return false
        }
    }

    companion object {

        @JvmStatic
        fun showCreatorToolsPage(args: Map<String, Any?>?) {
            val infoStore = SubscribeInfoStore
            // Falls back to creator_tools_page when args is null or has no string source.
            val source = (args?.get("source") as? String) ?: "creator_tools_page"
            // Nothing is subscribed when requestSubInfo returns null.
            infoStore.requestSubInfo(0, source)?.subscribe(SubInfoSuccessConsumer, SubInfoErrorConsumer)
        }

        @JvmStatic
        fun getSubInfoResponse(): GetSubInfoResponse? {
            // Looks the entry up by the current user's id as a string. With no entry, it returns
            // null without parsing.
            val sub = SubscribeInfoStore.subInfoJsonMap[UserService.getInstance().user().currentUserId.toString()]
            if (sub != null) {
                return SubInfoParser.parse(sub)
            }
            return null
        }

        @JvmStatic
        fun fetchPriceChangeNotification(): RxStream<ApiResponse<APPBAppLaunchNotificationResponse.Data>> {
            LiveNetworkClient.getInstance()
            // The literal 4 goes unchanged to getPriceChangeNotification. The request is wrapped
            // with the app_launch key and its endpoint path, then composed with the scheduler
            // transformer.
            return ApiMonitor.wrap(
                LiveNetworkClient.getService(SubscribeApi::class.java).getPriceChangeNotification(4),
                ApiCategory.GENERAL,
                "app_launch",
                "sub/user/price_change_notification/appb_app_launch",
                imageSize.emptyMap(),
                { },
            ).compose(RxSchedulerTransformer())
        }

        /**
         * Returns the raw cached entry for any user id, while getSubInfoResponse only reads the
         * current user and parses it.
         */
        @JvmStatic
        fun getSubInfoJson(userId: String): n? = SubscribeInfoStore.subInfoJsonMap[userId]

        @JvmStatic
        fun setSettingValue(key: String, value: String): Boolean {
            // Only the first item whose matches accepts the key is updated. Returns false when no
            // item matches.
            return AutoTimeZoneDetector.items.find { it.matches(key) }?.let {
                it.value = value
                true
            } ?: false
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getSettingValue(key: String): String? {
            // Returns null both for an unknown key and for an item whose value is null.
            return AutoTimeZoneDetector.items.find { it.matches(key) }?.value
        }

        @JvmStatic
        fun isFansClubUser(roomDataChannel: DataChannel): Boolean {
            // Returns the fans club service's isSubscribeEnded result for this channel.
            return ServiceManager26.getService(IFansClubService::class.java).isSubscribeEnded(roomDataChannel)
        }

        @JvmStatic
        fun sendSubOnlyMusicCapsule(roomDataChannel: DataChannel) {
            // The room may be absent. The message is still built, but it is inserted only when a
            // room exists.
            val room: Room? = roomDataChannel.get(RoomChannel::class.java)
            val capsuleTitle = resetWithoutDefaults.getString(R.string.o_p)
            val capsulelabelTitle = resetWithoutDefaults.getString(R.string.o_o)
            val message = CapsuleMessage().apply {
                isLocalInsertMsg = true
                capsuleType = 10
                scene = "live_sub_only_use_music"
                schema = ""
                desc = Text().apply {
                    key = null
                    defaultPattern = capsuleTitle
                }
                buttonText = Text().apply {
                    key = "pm_jpSubLiveMusic_livePage_capsule_btn"
                    defaultPattern = capsulelabelTitle
                }
            }
            // The presenter uses the MUSIC capsule config type and sends its events to
            // MusicCapsuleAction with the room and channel.
            val capsuleMessagePresenter = CapsuleMessagePresenter(
                message,
                R.drawable.eyj,
                eventHandler = MusicCapsuleAction(room, roomDataChannel),
            ).apply { config = CapsuleConfig().apply { type = CapsuleConfigType.MUSIC } }
            room?.let { ServiceManager26.getService(IPublicScreenService::class.java).insertMessage(it.id, capsuleMessagePresenter) }
        }

        @JvmStatic
        fun showSubOnlyMusicTip() {
            // The drawable id also serves as the key the tip style is registered under.
            val registerKey = R.drawable.dhy
            DesignManager.instance.registerStyle(registerKey, TipStyle())
        }

        @JvmStatic
        fun createPriceChangeDialog(
            context: Context,
            subPriceChange: PriceChangeNotificationData,
            requestEntity: SubPriceChangeConfirmRequest,
            uniqueKey: String,
        ): Fragment? {
            val inflater = ViewUtils5.inflaterFrom(context)
            var dialogFragment: Fragment? = null
            // Inflated without a parent. It becomes the sheet's header view below.
            val contentView: View = ViewUtils5.inflate(R.layout.hli, inflater, null)
            LiveNetworkClient.getInstance()
            // The confirm request observable is created before the view is filled, and
            // cancelSubscription is called on it in the non-full-screen branch.
            val loadObservable = ApiMonitor.wrap(
                LiveNetworkClient.getService(SubscribeApi::class.java).confirmPriceChange(requestEntity),
                ApiCategory.GENERAL,
                uniqueKey,
                "sub/contract/sub_price_change_confirm",
                imageSize.emptyMap(),
                { },
            ).compose(RxSchedulerTransformer())
            (contentView.findViewById<View>(R.id.ewr) as TextView).text = subPriceChange.hostName
            // The fields below come straight from the notice data. Both prices use the n4s format
            // with one argument each, and the cancel notice joins two strings with one space
            // through a pooled builder.
            ImageLoader2.load().setUrl(subPriceChange.profileUri).into(contentView.findViewById(R.id.rb4))
            (contentView.findViewById<View>(R.id.q0g) as TextView).text = subPriceChange.kindOfPlan

            (contentView.findViewById<View>(R.id.ozt) as TextView).text =
                ViewUtils5.format(context.getString(R.string.n4s), *arrayOf(subPriceChange.oldPlanPrice))
            (contentView.findViewById<View>(R.id.om1) as TextView).text =
                ViewUtils5.format(context.getString(R.string.n4s), *arrayOf(subPriceChange.newPlanPrice))
            (contentView.findViewById<View>(R.id.h2e) as TextView).text = subPriceChange.nextBillingDate
            (contentView.findViewById<View>(R.id.os5) as TextView).text = StringBuilderPool.release(
                StringBuilderPool.acquire()
                    .append(
                        ViewUtils5.format(
                            context.getString(R.string.n4q),
                            *arrayOf(subPriceChange.noConfirmCancelContractDate),
                        )
                    )
                    .append(' ')
                    .append(context.getString(R.string.n4r))
            )

            // The sheet cannot be dismissed or dragged. The primary button goes to
            // PriceChangeDeclineAction and the secondary to PriceChangeConfirmAction, and both get
            // the same request and notice.
            val sheetBuilder = IntroSheetBuilder().apply {
                icon = DrawableBuilder().apply { resId = R.drawable.u6 }.build(context)
                sheetStyle = 1
                title = context.getString(R.string.n4i)
                headerView = contentView
                dismissible = false
                draggable = false
                setPrimaryButton(context.getString(R.string.n4t),
                    PriceChangeDeclineAction(requestEntity, subPriceChange)
                )
                setSecondaryButton(context.getString(R.string.n4p),
                    PriceChangeConfirmAction(requestEntity, subPriceChange)
                )
                cancelable = true
            }
            // In full-screen mode the fragment is returned without being shown. In the other mode
            // the sheet is shown here, and null is returned when no fragment manager is found.
            if (subPriceChange.fullScreen) dialogFragment = sheetBuilder.createIntroFragment()
            else {
                HostPageUtil.getFragmentManager(context, false)?.let {
                    val dialogFragment1 = sheetBuilder.build().dialogFragment
                    dialogFragment = dialogFragment1
                    dialogFragment1.show(it, "")
                    // Called right after show, on the same path.
                    loadObservable.cancelSubscription()
                }
            }
            return dialogFragment
        }

        @JvmStatic
        fun showPriceChangeDialogIfNeeded() {
            // The context stays null when the host context service is missing, and it goes to the
            // consumer as it is.
            val iHostAppContext = ServiceManager26.getService(IHostAppContext::class.java)
            val context = iHostAppContext?.context()
            val lastRequestTime = AbTestSettings.lastPriceChangeRequestTime.load()
            if (Build.VERSION.SDK_INT >= 26) {
                // A null or -1 stored time skips the day check.
                if (lastRequestTime != null && lastRequestTime != -1L) {
                    val today = LocalDate.now()
                    // Converts the stored epoch millis to a calendar date in the system zone.
                    // Example: stored 09:00 today and now 18:00 give the same date, so the method
                    // returns.
                    val lastRequest = Instant.ofEpochMilli(lastRequestTime!!).atZone(ZoneId.systemDefault()).toLocalDate()
                    if (today == lastRequest) return // Do nothing
                }
            } else if (lastRequestTime != null && lastRequestTime != -1L) {
                // Below API 26, the stored time is compared with the current time as Date objects.
                if (Date() == Date(lastRequestTime!!)) return // Do nothing
            }
            // Only an explicit false stops the flow here.
            if (PriceChangeNoticeSettings.enabled.value == false) return // Do nothing

            // The request is recorded through the subscribe service before the fetch is started.
            ServiceManager26.getService(ISubscribeService::class.java).recordPriceChangeRequest()
            // The fetched notice goes to PriceChangeNotificationConsumer along with the host
            // context.
            fetchPriceChangeNotification()
                .subscribe(PriceChangeNotificationConsumer(context))
        }

        /**
         * Uses the same day and setting checks as showPriceChangeDialogIfNeeded. It then asks the
         * service for its notification holder and subscribes to pendingRequest, doing nothing when
         * that is null.
         */
        @JvmStatic
        fun showPriceChangeNoticeIfNeeded() {
            val iHostAppContext = ServiceManager26.getService(IHostAppContext::class.java)
            val context = iHostAppContext?.context()

            val lastRequestTime = AbTestSettings.lastPriceChangeRequestTime.load()
            if (Build.VERSION.SDK_INT >= 26) {
                if (lastRequestTime != null && lastRequestTime != -1L) {
                    val today = LocalDate.now()
                    val lastRequest = Instant.ofEpochMilli(lastRequestTime!!).atZone(ZoneId.systemDefault()).toLocalDate()
                    if (today == lastRequest) return // Do nothing
                }
            } else if (lastRequestTime != null && lastRequestTime != -1L) {
                if (Date() == Date(lastRequestTime!!)) return // Do nothing
            }
            if (PriceChangeNoticeSettings.enabled.value == false) return // Do nothing

            // The returned holder is not kept, and the subscription source is read from
            // EmptyPaymentTierResult.
            ServiceManager26.getService(ISubscribeService::class.java).priceChangeNotificationHolder()
            EmptyPaymentTierResult.pendingRequest
                ?.subscribe(PgcPriceChangeNotificationConsumer(context))
        }

        /**
         * Casts the IAP service to PaymentService, so any other implementation throws
         * ClassCastException. The scene type's key is passed on.
         */
        @JvmStatic
        fun triggerInAppMessage(activity: Activity, sceneType: SubscribeSceneType) {
            (ServiceManager26.getService(IapService::class.java) as PaymentService)
                .triggerInAppMessages(activity, sceneType.key)
        }
    }
}
