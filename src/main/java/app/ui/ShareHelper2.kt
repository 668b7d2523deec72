/*
 * Opens an IM send-message share panel. showSendMessagePanel fills an IMContactShareParameter
 * through the caller's block and finds an activity. It stops if the app version is too old or
 * direct messages are disabled, then gets a dialog from buildSharePanel and shows it through
 * PopupManager. buildSharePanel turns the share data into a template task and a share package, and
 * writes the parameters into the package extras. It returns a send panel for logged-in users and a
 * SocialSearchDialog otherwise. Each early stop reports a result code through reportEvent.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.service.IIMService
import com.ss.android.ugc.aweme.notice.DmNoticeProxyImpl
import com.ss.android.ugc.tiktok.lite.R

object ShareHelper2 {

    /**
     * shareType: 分享类型
     * shareId: string
     * content: string
     * scene: string
     */
    @JvmStatic
    fun showSendMessagePanel(shareType: Int,
                             shareId: String,
                             content: String,
                             scene: String,
                             parameterBlock: ((IMContactShareParameter) -> Unit)? = null,
                             onDismiss:(()-> Unit)? = null): SendMessageSharePanel? {
        // Parameters start from their defaults, and the caller's block may change any var field
        // before they are read below.
        val ev = IMContactShareParameter().apply {
            parameterBlock?.invoke(this)
        }

        // An activity set in the parameters wins. Otherwise one is resolved from the current
        // context, and if none is found, code 3 is reported.
        val activity = ev.activity ?: ViewHelper3.getCurrentContext()?.let { TuxDialogHelper.resolveActivity(
            it
        ) }
        val notifyComplete = ev.needShareCompletionNotification

        if (activity == null) {
            reportEvent(scene, 3, notifyComplete)
            return null
        }

        ev.minimumSupportAppVersion?.let {
            val versionName = OfflineChecker.getPackageInfo().versionName
            // A version name such as 1.2.3 is read as 10203. If parsing throws
            // NumberFormatException, the current version counts as 0, so any positive minimum
            // hides the panel with code 4.
            val currentVersion = try {
                CastLongProtector.parseLong(versionName.replace(".", "0"))
            } catch (e: NumberFormatException) {
                0L
            }
            if (it > currentVersion) {
                reportEvent(scene, 4, notifyComplete)
                return null
            }
        }

        // 私信不可用时只给出提示，不展示分享面板
        if (DmNoticeProxyImpl.getInstance().isDmDisabled()) {
            // 分享二跳时先回到主页
            if (!ActivityStack2.isChatSettingsPage && ev.fromOpenPlatform) {
                // For an open-platform share outside the chat settings page, the app first routes
                // to the main page, then shows the toast.
                SmartRouter.buildRoute(activity, "//main").open()
            }
            ToastBuilder6(activity).apply {
                setMessageViaResource(true)
                setMessageResId(R.string.y26)
                displayToast()
            }

            reportEvent(scene, 2, notifyComplete)
            return null
        }

        // The current popup is read before the new panel is built, so an older deeplink share
        // popup can still be found and closed below.
        val popupManager = PopupManager.getCurrentPopup()

        // An exception while building and a null result both return null here. In neither case
        // does this method report a result.
        val dialog = runCatching {
            buildSharePanel(
                activity,
                shareType,
                shareId,
                content,
                scene,
                ev
            )
        }.getOrNull() ?: return null

        // If a deeplink share popup is already current, its dialog gets a dismiss listener that
        // carries the new panel, and it is dismissed if it is showing.
        if (popupManager is DeeplinkSharePopup) {
            val popupDialog = popupManager.popupDialog
            popupDialog.setOnDismissListener(SharePanelDismissListener(activity, dialog,onDismiss))
            if (popupDialog.isShowing) {
                popupDialog.dismiss()
                DialogUtils4.dismissSafely(popupDialog)
            }
        }

        // The second argument to showPopup is true.
        PopupManager.showPopup(DeeplinkSharePopup(activity, dialog, onDismiss), true)
        // Only a SendMessageSharePanel is returned, so the logged-out SocialSearchDialog is shown
        // but this call still gives null.
        return (dialog as? SendMessageSharePanel)
     }

    @JvmStatic
    fun buildSharePanel(activity: HostActivity, shareType: Int,
                                shareId: String, content: String, scene: String,parameter: IMContactShareParameter): SharePanelController5? {
        // The tracking extras are turned into a JSON string for the event parcel. If that fails,
        // the string is null and the build goes on.
        val mobExtra = runCatching { JsonParser2.toJsonString(parameter.mobExtra) }.getOrNull()
        val notifyComplete = parameter.needShareCompletionNotification
        val iIMService = ServiceManager.get().getService(IIMService::class.java)
        val shareInfo = iIMService.sendMessageTemplateService.createTemplateTask(shareType,content,shareId,
            SendMessageEventParcel(parameter.enterFrom, enterMethod = parameter.enterMethod, mobExtra = mobExtra))

        // When no template task exists for shareType, code 3 is reported.
        if (shareInfo == null) {
            reportEvent(scene, 3, notifyComplete)
            "shareType $shareType is not supported right now"
            return null
        }

        val iMService = IMServiceProvider.getIMService(false)
        // A null share package returns null without reporting any code.
        val shareBuilder = iMService.sendMessageTemplateService.buildSharePackage(shareInfo) ?: return null

        // The emoji flag is stored inverted, under a disable key.
        shareBuilder.extras.putBoolean("key_disable_emoji_panel", !parameter.showBottomSendViewEmoji)
        shareBuilder.extras.putSerializable("video_cover", ImageLoader15.toUrlModel(parameter.previewCoverUrl))
        shareBuilder.extras.putString("thumb_url", parameter.previewCoverUrl)
        shareBuilder.extras.putString("default_edit_text_msg", parameter.defaultText)
        shareBuilder.extras.putString("select_uid_list", parameter.defaultSelectUidList)
        shareBuilder.extras.putString("enter_from", parameter.enterFrom)
        shareBuilder.extras.putString("enter_method", parameter.enterMethod)
        shareBuilder.extras.putBoolean("from_open_platform", parameter.fromOpenPlatform)

        val map = ParamsBuilder6().apply {
            put("enter_from", parameter.enterFrom)
            put("enter_method", parameter.enterMethod)
            // The tracking map stores shareId under the scene key, not the scene argument.
            put("scene", shareId)
            putAll(parameter.mobExtra)
        }.build()

        // Login state picks the dialog. Only logged-in users get the send panel with its result
        // and dismiss callbacks.
        return if ((ServiceLocator15.instance.getAccountService2() as UserSession3).isLogin()) {
            // The result callback sets this shared flag to true on cancel, and the dismiss
            // callback receives the same holder.
            val isSend = BooleanHolder()
            val showCreateEntrance = parameter.showCreateGroupChat && ServiceRegistry5.getService6().isGroupChatEnabled()
            val isHalfScreen = parameter.isHalfScreen
            val iv = ShareResultCallback2(isSend, scene, notifyComplete, parameter,activity)
            val sp = SendMessageSharePanel(activity, emptySet(), iv, shareBuilder, showCreateEntrance, isHalfScreen, map)
            var dispos: SubscriptionHandle? = null
            // For open-platform shares, the first foreground event refreshes the panel's chat
            // rooms. The handle goes to the dismiss callback and stays null for other shares.
            if (parameter.fromOpenPlatform) {
                dispos = ActivityStack2.getInstance().foregroundEvents()
                    .limit(1L)
                    .listen {
                        sp.updateChatRooms()
                    }
            }

            sp.setOnDismissListener(DismissCallback4(isSend, scene, notifyComplete, dispos))
            sp
        } else {
            SocialSearchDialog(activity)
        }
    }

    @JvmStatic
    fun reportEvent(scene: String?, resultCode: Int, shouldNotify: Boolean) {
        // Posts a ShareReportEvent only when notification was requested and the scene is
        // non-empty. The codes used here are 0 for a package click, 2 for disabled direct
        // messages, 3 for no activity or an unsupported share type, and 4 for a too-old app.
        scene?.takeIf { it.isNotEmpty() && shouldNotify }?.let {
            EventBus2.post(ShareReportEvent(it, resultCode))
        }
    }
}
