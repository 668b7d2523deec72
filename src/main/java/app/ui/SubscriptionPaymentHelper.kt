/*
 * Opens subscription package dialogs and sheets, either from a live room or from page data the
 * caller builds. showSubscribeDialog derives anchor ids, entry tracking values and the
 * subscription status from the Room, builds a tracking map and a SubscribePackagePageData, and
 * shows the dialog through SubPackageDialogFactory. The companion helpers either show a dialog
 * from given data or open a SubPackagePageSheet whose full-screen mode depends on the resolved
 * page status.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.LinkedHashMap

class SubscriptionPaymentHelper {
    val subscriptionStatusLazy: LazyValue<ISubscriptionStatusService> =
        LazyFactory.create(SubscriptionStatusFactory())

    fun showSubscribeDialog(
        context: Context,
        room: Room,
        showSource: String,
        priceInfo: Long,
        secAnchorId: Long
    ) {
        val isSubscribed = room.owner.subscribeInfo?.isSolEligible ?: false

        // Nothing is shown when the owner's isSolEligible flag is true; missing subscribe info
        // counts as false.
        if (isSubscribed) return

        val extras = LinkedHashMap<String, String>()
        // Without a non-blank owner sec uid, the sec uid is looked up from ownerUserId; either way
        // the same value fills all three id keys.
        if (room.owner == null || room.owner.secUid == null || !ViewUtils.isNotBlank(room.owner.secUid)) {
            val uid = UserService.getInstance().user().getSecUidById(room.ownerUserId)
            extras["anchor_id"] = uid
            extras["sec_another_user_id"] = uid
            extras["sec_anchor_id"] = uid
        } else {
            extras["anchor_id"] = room.owner.secUid
            extras["sec_another_user_id"] = room.owner.secUid
            extras["sec_anchor_id"] = room.owner.secUid
        }

        extras["room_id"] = room.idStr ?: ""
        extras["enter_from_merge"] = FeedRoomStore.enterFromMerge()
        extras["enter_method"] = FeedRoomStore.enterMethod()
        extras["show_entrance"] = showSource
        extras["request_id"] = FeedRoomStore.requestId()
        extras["video_id"] = FeedRoomStore.videoId()
        // 1 only when isSubscribed is true; false or missing subscribe info gives 0.
        extras["is_subscribe"] = if (room.owner?.subscribeInfo?.isSubscribed == true) "1" else "0"
        extras.remove("_user_temp_ts")
        extras.remove("_user_sku_ts")
        // Without a host activity the method returns here and no dialog is shown.
        val fragmentManager = HostActivity.from(context)?.supportFragmentManager ?: return
        // Starts from a copy of extras, then overwrites anchor_id with the owner's idStr while
        // sec_anchor_id keeps the sec uid, and adds fixed page flags.
        val logMap = extras.map { it.key to (it.value ?: "") }.toMap().toMutableMap().apply {
            put("anchor_id", room.owner.idStr)
            put("log_anchor_id", room.owner.idStr ?: "0")
            put("from_sub_enter", "")
            put("show_entrance", showSource)
            put("subscribe_state", subscriptionStatusLazy.value.getSubscriptionInfo(room).subscribeState)
            put("need_high_state_page", "false")
            put("privilege_show_type", "vertical")
            put("privilege_page", "main_page")
            put("use_spark", "1")
            put("user_present", "1")
            put("is_native", "1")
            put("package_id", room.owner?.subscribeInfo?.packageId ?: "")
            put("sec_anchor_id", room.owner.secUid)
            put("is_full_page", "false")
        }
        // Subscription type is plan_change when liveSubOnlyTier is above 0, otherwise normal_sub;
        // priceInfo is passed as showOpenPurchase and secAnchorId as openPurchaseDuration.
        val data = SubscribePackagePageData(
            room.owner.secUid,
            room.owner.idStr,
            "",
            false,
            0,
            if (room.liveSubOnlyTier > 0) "plan_change" else "normal_sub",
            room.owner?.subscribeInfo?.packageId ?: "",
            showSource,
            isInLiveRoom = true,
            packageLabel = subscriptionStatusLazy.value.getSubscriptionInfo(room).subscribeState,
            privilegeShowType = "vertical",
            privilegePage = "main_page",
            roomId = room.idStr ?: "0",
            isFullPage = false,
            fromSubEnter = "",
            useSpark = true,
            userPresent = 1,
            secRoomOwnerId = ActivityUtils.getSecRoomOwnerId("live_room"),
            anchorPackageId = room.owner?.subscribeInfo?.packageId ?: "",
            sourcePage = if (room.liveSubOnlyMonth > 0) {
                // A positive liveSubOnlyMonth picks the package page before the tier is checked,
                // e.g. month 1 with tier 2 gives the package page, and month 0 with tier 2 gives
                // the plan-change page.
                SubscriptionPageSource.PACKAGE_PAGE.pageName
            } else {
                if (room.liveSubOnlyTier > 0) SubscriptionPageSource.PLAN_CHANGE_PAGE.pageName else SubscriptionPageSource.PACKAGE_PAGE.pageName
            },
            anchorName = UserNameFormatter.format(room.owner),
            needRefreshPrecheckOnDialogClose = false,
            showOpenPurchase = priceInfo,
            openPurchaseDuration = secAnchorId,
            exitPaySuccessFragment = true,
        )
        SubPackageDialogFactory.createDialog(data, logMap).show(fragmentManager, "")
    }

    companion object {
        /**
         * Returns network status info built from the context.
         */
        @JvmStatic
        fun getPaymentService(context: Context): NetworkStatusModel {
            return NetworkStatusHolder.buildNetworkInfo(context)
        }

        @JvmStatic
        fun showPackageDialog(
            fragmentManager: FragmentManager,
            anchorId: String,
            anchorIdStr: ComplaintReason?,
        ) {
            // anchorId is stored as anchorName and anchorIdStr is passed as pageStatus; the rest
            // of the page data keeps its defaults.
            val data : SubscribePackagePageData = SubscribePackagePageData().apply {
                this.anchorName = anchorId
                this.needRefreshPrecheckOnDialogClose = true
            }

            val dialog = SubPackageDialogFactory.createDialog(data, pageStatus = anchorIdStr)
            dialog.show(fragmentManager, "")
        }

        @JvmStatic
        fun showSchemaDialog(
            fragmentManager: FragmentManager,
            subscribePackagePageData: SubscribePackagePageData,
            logMap: MutableMap<String, String>,
        ) {
            // Logs the full page data before showing the dialog with the caller's log map.
            LiveLogger.log("LiveSdkSubscriptionPaymentService", "schema data:$subscribePackagePageData")
            val dialog = SubPackageDialogFactory.createDialog(
                subscribePackagePageData,
                logMap,
            )
            dialog.show(fragmentManager, "")
        }

        @JvmStatic
        fun showSubPackagePage(
            fragmentManager: FragmentManager,
            subscribePackagePageData: SubscribePackagePageData,
            extras: MutableMap<String, String>
        ) {
            // The caller's extras map becomes the sheet's extras and is changed in place:
            // show_entrance is always set, group_id only when present, and room_id only if not
            // already there.
            val sheetVisible = SubPackagePageSheet().apply {
                pageParams = subscribePackagePageData
                openTime = System.currentTimeMillis()
                this.extras = extras
                extras["show_entrance"] = subscribePackagePageData.showEntrance
                subscribePackagePageData.groupId?.let { groupId ->
                    extras["group_id"] = groupId
                }
                if (!extras.containsKey("room_id")) {
                    extras["room_id"] = subscribePackagePageData.roomId
                }
            }

            sheetVisible.apply {
                // Set false here but overwritten by the computed value before the sheet is shown.
                fullScreen = false
                pageStyle = null
            }
            SubscriptionSceneUtils.findPageByName(subscribePackagePageData.sourcePage)
            // The resolved status is stored in the sheet's source cache, where the full-screen
            // check below reads it back; with no cache the assignment is skipped.
            sheetVisible.getSourceCache()?.pageInfo?.pageStatus =
                SubscriptionCache.resolveAccountCheck(
                    subscribePackagePageData.secAnchorId,
                    subscribePackagePageData.currentPackageId,
                    true,
                )

            // 直播间内（非他人主页入口）只有页面状态通过校验时才全屏
            var fullScreen = true
            // With isInLiveRoom false or null, or from others_homepage, fullScreen stays true;
            // inside a live room from any other entrance it needs a plan-change page status.
            if (subscribePackagePageData.isInLiveRoom == true &&
                subscribePackagePageData.showEntrance != "others_homepage"
            ) {
                val pageStatus = sheetVisible.getSourceCache()?.pageInfo?.pageStatus
                if (!SubscriptionSceneUtils.isPlanChangePage(pageStatus)) {
                    fullScreen = false
                }
            }
            sheetVisible.fullScreen = fullScreen
            DialogFragmentUtils.show(
                fragmentManager,
                sheetVisible,
                "sub_package_page",
                null,
                0,
            )
        }
    }
}
