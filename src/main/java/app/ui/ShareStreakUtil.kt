/*
 * Builds and shows the streak invite share panel. buildStreakShareResult first calls
 * preLoadStreakShareInfo, which chooses between cached and freshly fetched share info and loads
 * feature results for recent contacts. It then packs the share URL, scene and experiment flags
 * into a share package and sets up a panel builder with a copy-link channel and a header. The Int
 * in the result is 0 when the panel is shown and 1 when the share URL, the service or the channel
 * is missing.
 */
package app.ui

import android.app.Activity
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.im.streak.api.StreakShareInfo
import com.ss.android.ugc.aweme.im.streak.impl.pet.share.StreakSharePackage
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object ShareStreakUtil {
    var job: Job? = null

    suspend fun buildStreakShareResult(
        activity: Activity,
        scene: String?,
        useSceneAsFeatureKey: Boolean?,
        streakPanelOpenRecordData: StreakPanelOpenRecordData?,
        hitGroupHatchingExp: Boolean,
        event: String?
    ): Pair<Int, ProductListState2> {
        // Only the share info is used here; the second value of the pair is not read.
        val pair = preLoadStreakShareInfo(scene, useSceneAsFeatureKey)
        val streakShareInfo = pair.first
        val animationUrl = StreakServiceProvider.getService().getAnimationUrl()
        if (streakPanelOpenRecordData != null) {
            val startTime = streakPanelOpenRecordData.startTime
            // Records the time since the panel open began, e.g. a startTime of 1000 and a current
            // time of 1250 give a costTime of 250.
            streakPanelOpenRecordData.costTime = System.currentTimeMillis() - startTime
        }
        // A null or empty share URL skips to the failure path at the end of the method.
        if (!streakShareInfo.shareUrl.isNullOrEmpty()) {
            // A missing animation does not stop the panel from opening; it is only noted in the
            // record data.
            if (animationUrl.isNullOrEmpty() && streakPanelOpenRecordData != null) {
                streakPanelOpenRecordData.status = "no_animation"
            }
            val shareUrl = streakShareInfo.shareUrl ?: ""
            val shareModel = StreakShareModel()
            shareModel.shareUrl = shareUrl
            val taskConfig = TemplateTaskConfig(null)
            val eventParcel = SendMessageEventParcel(scene ?: "")
            shareModel.dynamicTask = SendMessageTemplateDynamicTask(taskConfig, eventParcel)
            shareModel.source = "streak_invite"
            val sharePackage: BaseSharePackage = StreakSharePackage(shareModel)
            val extras = sharePackage.extras
            BundleUtils.putString("streak_panel_scene", scene, extras)
            extras.putBoolean("streak_use_scene_as_feature_key", useSceneAsFeatureKey ?: false)
            val expireTimeParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(sharePackage.url),
                "streak_expire_time"
            )
            // Fall back to the default expiry when the share URL carries no valid value
            val expireTime = expireTimeParam?.toLongOrNull() ?: StreakExpireTimeUtils.getDefaultExpireTime()
            // For a parameter of "86400" this stores 86400.
            extras.putLong("streak_expire_time", expireTime)
            // When the group hatching experiment is off, group chats are filtered out and the
            // create-group hint is hidden. When it is on, both are shown.
            val notHitGroupHatchingExp = !hitGroupHatchingExp
            extras.putBoolean("key_filter_group_chat", notHitGroupHatchingExp)
            extras.putBoolean("key_show_checkbox_directly_when_select", true)
            extras.putBoolean("key_add_share_more_icon", true)
            extras.putBoolean("key_hide_create_group_chat_hint", notHitGroupHatchingExp)
            extras.putBoolean("filter_self", true)
            BundleUtils.putString("enter_method", "button", extras)
            BundleUtils.putString("enter_from", "streak_invite", extras)
            val environment = StreakEnvironment.current
            environment.prepare()
            // This fallback title is also used as the format argument of the panel title below.
            val defaultTitle = AppContextProvider2.getContext().resources.getString(R.string.guk)
            val panelBuilder = SharePanelBuilder()
            panelBuilder.panelListener = StreakSharePanelListener(streakPanelOpenRecordData)
            val service = ShareServiceHolder2.getService()
            if (service != null) {
                val channel = service.getCopyStreakLinkChannel()
                if (channel != null) {
                    panelBuilder.addChannel(channel)
                    panelBuilder.sharePackage = sharePackage
                    val panelExtras = sharePackage.extras
                    if (panelExtras != null) {
                        // Both values are added only when the package returns an extras bundle.
                        panelExtras.putBoolean("hit_group_hatching_exp", hitGroupHatchingExp)
                        BundleUtils.putString("share_panel_bg_url", event, panelExtras)
                    }
                    panelBuilder.enableMultiSelect = true
                    panelBuilder.showHeader = true
                    panelBuilder.filterGroupChat = notHitGroupHatchingExp
                    environment.prepare()
                    // The experiment flag picks the title resource, and either resource is
                    // formatted with defaultTitle.
                    val panelTitle = AppContextProvider2.getContext().resources.getString(
                        if (hitGroupHatchingExp) R.string.h95 else R.string.gul,
                        defaultTitle
                    )
                    environment.prepare()
                    val panelButtonText = AppContextProvider2.getContext().resources.getString(R.string.gum)
                    val onHeaderClick = { StreakShareHelper.openStreakShareDetail(activity, streakShareInfo) }
                    panelBuilder.headerConfig = SharePanelHeaderConfig(
                        true,
                        panelTitle,
                        defaultTitle,
                        onHeaderClick,
                        animationUrl,
                        panelButtonText
                    )
                    ShareServiceHolder2.getService()?.showSharePanel(panelBuilder, activity)
                    return Pair(0, ProductListState2(panelBuilder))
                }
            }
            // Without the share service or its copy-streak-link channel, no panel is shown and no
            // toast appears, and the result is 1 with an empty builder.
            return Pair(1, ProductListState2(SharePanelBuilder()))
        }
        // Failure path: the status no_url is set before the report, so the monitor records why the
        // panel did not open.
        StreakLogger.error("ShareStreakUtil, share url is empty")
        if (streakPanelOpenRecordData != null) {
            streakPanelOpenRecordData.status = "no_url"
        }
        StreakPanelMonitor.report(StreakPanelMonitor.instance, streakPanelOpenRecordData)
        withContext(Dispatchers.Main) {
            StreakToastHelper.showShareFailedToast()
        }
        return Pair(1, ProductListState2(SharePanelBuilder()))
    }

    /**
     * Clears the repository cache, loads share info to decide between the cached response and a
     * fresh fetch, warms feature results for recent contacts, and always returns true as the
     * second value.
     */
    suspend fun preLoadStreakShareInfo(scene: String?, useSceneAsFeatureKey: Boolean?): Pair<StreakShareInfo, Boolean> {
        StreakShareRepository.instance.clearCache()
        val loadedInfo = runBlocking { ShareInfoRepository.getStreakShareInfo() }
        val shareUrl = loadedInfo.shareUrl
        var useCachedInfo = false
        // The cached response is used only when the share and H5 URLs are both non-empty, the
        // context is neither blocked nor restricted, a reminder listener exists and it asks to
        // remind at the current time. If any check fails, a fresh fetch is made.
        if (!shareUrl.isNullOrEmpty()) {
            val h5Url = loadedInfo.h5Url
            if (!h5Url.isNullOrEmpty()) {
                val environment = StreakEnvironment.current
                environment.prepare()
                if (!AppContextProvider2.isBlocked()) {
                    environment.prepare()
                    if (!AppContextProvider2.isRestricted()) {
                        val reminderListener = ShareInfoRepository.reminderListenerLazy.value as ReminderListener?
                        if (reminderListener != null) {
                            // Server time from the IM host API is preferred, and the device clock
                            // is used when that API is unavailable.
                            val currentTime = pluggableSpiForReal(IMHostApi::class.java)?.getServerTime()
                                ?: System.currentTimeMillis()
                            if (reminderListener.shouldRemind(currentTime, "")) {
                                useCachedInfo = true
                            }
                        }
                    }
                }
            }
        }
        val info: StreakShareInfo = if (useCachedInfo) {
            ShareInfoRepository.toStreakShareInfo(ShareInfoRepository.getCachedShareResponse())
        } else {
            runBlocking { ShareInfoRepository.fetchStreakShareInfo() }
        }

        // A null flag counts as false, so a null scene and a null flag produce the key for ("",
        // false).
        var useScene = false
        if (useSceneAsFeatureKey != null) {
            useScene = useSceneAsFeatureKey
        }
        val cacheKey = FeatureResultCache.cacheKey(scene ?: "", useScene)
        val contactIds = ShareServiceHolder2.getService()?.getRecentContactIds() ?: emptyList()
        // With no recent contacts yet, a fetch is started whose callback loads feature results for
        // the ids it returns. The load below still runs with the empty list.
        if (contactIds.isEmpty()) {
            ShareServiceHolder2.getService()?.fetchRecentContacts(
                ContactFetchSource.SOURCE_ACTION_SHARE.value,
                { ids: List<Long> -> FeatureResultCache.loadAsync(cacheKey, ids) }
            )
        }
        val loadAsync = FeatureResultCache.loadAsync(cacheKey, contactIds)
        loadAsync.await()
        return Pair(info, true)
    }
}
