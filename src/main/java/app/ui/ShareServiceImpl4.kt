/*
 * Bridge service for the share flow: both entry points build a ShareContext4 from a shooting
 * context or a publish model and hand it to shareToThirdPlatform. That method logs a share event,
 * then closes the editing page or relaunches the app, depending on whether the share is
 * third-party. Other members set home-tab arguments, clear the anchor list, and forward calls to
 * the main service looked up once in the companion object.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.hox.Hox
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.base.AnchorListManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService

open class ShareServiceImpl4 : BridgeService {

    companion object {
        /**
         * Resolved once when the companion is initialized and may be null, which the forwarding
         * methods at the end handle with safe calls.
         */
        @JvmField
        val mainService: IMainService? = pluggableSpi(IMainService::class.java)
    }

    override fun shareWithContext(activity: HostActivity, context: BaseShortVideoContext, exitType: ExitButtonType?) {
        val shareParams = ActivityUtils4.create(context)
        // If create returns anything other than a ShareContext4, the cast yields null and
        // shareToThirdPlatform returns at once; this path always passes the share as not
        // succeeded.
        shareToThirdPlatform(activity, context.mShootWay, (shareParams as? ShareContext4), false, exitType)
    }

    override fun shareFromPublishModel(activity: ActivityHost2, model: VideoPublishEditModel, succeeded: Boolean, exitType: ExitButtonType?) {
        val shareParams = ActivityUtils4.create(model)
        shareToThirdPlatform(activity, model.mShootWay, (shareParams as? ShareContext4), succeeded, exitType)
    }

    override fun shareToThirdPlatform(activity: Activity?, shootWay: String?, params: ShareContext4?, succeeded: Boolean, exitType: ExitButtonType?) {
        // A null params ends the call before any event is logged.
        val shareParams = params ?: return
        reportShareEvent(shootWay, shareParams.mClientKey, shareParams.getSdkNameForServer(), shareParams.mSdkVersion, exitType, shareParams.mShareMediaType)
        var iCreativeSAAService = pluggableSpi(ICreativeSAAService::class.java)
        val isThirdParty = ActivityUtils4.isThirdPartyShare(shareParams)
        // Third-party branch: a failed share first goes through the failure handler. The page is
        // then closed with finishCurrentPage only when the confirm-dialog setting is enabled and
        // the share succeeded, and with finishSAAActivitySafely otherwise.
        if (isThirdParty) {
            if (!succeeded) {
                AVServiceProxyImpl.onReturnThirdPlatformFailedInner(activity, shareParams, exitType)
            }
            if (activity != null && iCreativeSAAService != null) {
                val b = ((StudioCcShareConfirmDialogHolder.isEnabled() && succeeded))
                if (!b) {
                    iCreativeSAAService.finishSAAActivitySafely(activity)
                } else {
                    iCreativeSAAService.finishCurrentPage(activity)
                }
            }
        } else {
            if (activity != null && iCreativeSAAService != null) {
                // Relaunches the app's own package only when the flag is on and the service
                // reports no second scene for this activity.
                if (FeatureFlags11.launchAppOnReturn.value && iCreativeSAAService.getSecondScene(activity) == null) {
                    val intent = AppInstallChecker.createIntent(activity, activity.packageName)
                    intent.addFlags(67108864)
                    intent.addFlags(268435456)
                    val dispatcher = RouterPageMonitor.getDispatcher()
                    // The router monitor is told about the intent before it is launched.
                    dispatcher.dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
                    IntentLauncher.launch(intent, activity)
                    ApiCallHooks.startActivity(activity, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmaovH3T590d/7oP2pEzROYOH+FSyDrn2Vb6FzDw==", null))
                }
            }
            // Non-third-party shares close the current page whether or not the relaunch happened;
            // both branches need a non-null activity and service.
            if (activity != null && iCreativeSAAService != null) {
                iCreativeSAAService.finishCurrentPage(activity)
            }
        }
    }

    override fun reportShareEvent(source: String?, clientKey: String?, sdkName: String?, sdkVersion: String?, exitType: ExitButtonType?, shareMediaType: Int) {
        if (source != null) {
            if (ActivityUtils4.isValidSource(source)) {
                // "system_share" maps to itself, SDK sources map to "sdk", and any other valid
                // source gets an empty type; null or invalid sources log nothing.
                val sdk0 = if ("system_share" == source) "system_share" else if (ActivityUtils4.isSdkSource(source)) "sdk" else ""
                ShareEventLogger.reportShare(source, sdk0, clientKey, sdkName, sdkVersion, exitType, shareMediaType)
            }
        }
    }

    override fun getPropReuseInfo(activity: Context): String? {
        return ServiceManager.get().getService(IPropReuseService::class.java).getPropReuseInfo(activity)
    }

    override fun isTikTokMusicInstalled(context: Context): Boolean {
        return AudioRouteUtils.hasHeadsetConnected(context)
    }

    override fun isOpenPlatformSource(): Boolean {
        // Both open-platform checks test only the runtime type, so they return true exactly for
        // instances of OpenPlatformShareImpl.
        return this is OpenPlatformShareImpl
    }

    override fun isOpenPlatformShare(): Boolean {
        return this is OpenPlatformShareImpl
    }

    override fun buildShareParams(model: VideoPublishEditModel): ShareContext4 {
        return ActivityUtils4.create(model)
    }

    override fun dispatchHomeEntry(activity: Activity) {
        (activity as? HostActivity)?.let { mActivity ->
            val mainService = mainService!!
            // Home-tab arguments are set only for the main activity and only when it has a HOME
            // tab; activities that are not a HostActivity are ignored.
            if (mainService.isMainActivity(mActivity)) {
                if (Hox.of(mActivity).hasTab("HOME")) {
                    val bundle = Bundle()
                    ViewUtils5.putBundleString("fromStart", "MainPage", bundle)
                    Hox.of(mActivity).setTabArguments(bundle, "HOME")
                }
            }
        }
    }

    override fun clearAnchorList() {
        // end is called only when begin returned true, so begin and end calls stay paired.
        val traced = MethodIDManager.begin(137754)
        AnchorListManager.setAnchorList(null)
        if (traced) {
            MethodIDManager.end()
        }
    }

    override fun trackAppsFlyerPost() {
        mainService?.trackAppsFlyerEvent("mus_af_post_video", null)
    }

    override fun onBackToOpenPlatform(context: BaseShortVideoContext) {
        mainService?.onBackToOpenPlatform(context)
    }

    override fun onBackToTikTokMusic(activity: Activity) {
        mainService?.onBackToTikTokMusic(activity)
    }
}
