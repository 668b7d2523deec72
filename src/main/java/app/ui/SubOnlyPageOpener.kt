/*
 * Routes a tap on the subscription-only space entry to one of three destinations chosen from
 * fields of SpaceFeedState: a package-page event on the global data channel, a privilege-page deep
 * link, or a package-list link. An expanded state does nothing, and a failed load shows a toast
 * instead.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.impl.subscription.OpenPackagePageEvent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

object SubOnlyPageOpener {
    fun openPage(state: SpaceFeedState, context: Context?) {
        if (state.isExpanded) {
            return
        }
        if (state.isLoadFailed) {
            ToastUtils.showToast(R.string.t8m)
            return
        }
        // footerText also marks the target. privilege_page chooses the event when the preview tab
        // is enabled, and onboarding_page sets open_benefit_page to 0 in both link branches.
        if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab() && state.footerText == "privilege_page") {
            DataChannelGlobal.bG2(OpenPackagePageEvent::class.java, "sub_only_space")
        } else if (!hasText(state.titleText)) {
            val openBenefitPage = if (state.footerText == "onboarding_page") "0" else "1"
            val secAnchorId = state.spaceName ?: ""
            // With settings open the page opens as a popup; otherwise it opens as a full page.
            val fullPage = !state.isSettingsOpen
            val extraParams = mapOfPairs(
                Pair("show_entrance", state.spaceUrl),
                Pair("open_benefit_page", openBenefitPage)
            )
            val urlBuilder = UrlBuilder("sslocal://webcast_subscribe/pgc_privilege_page?")
            urlBuilder.addParam("sec_anchor_id", secAnchorId)
            urlBuilder.addParam("page_type", if (fullPage) "full_page" else "popup")
            for (entry in extraParams.entries) {
                urlBuilder.addParam(entry.key, entry.value)
            }
            val buildUrl = urlBuilder.build()
            ServiceLocator.getService(
                IActionHandlerService::class.java
            ).handle(context, buildUrl)
        } else {
            val spaceName = state.spaceName ?: ""
            val params = linkedMapOf(
                "show_entrance" to (state.spaceUrl ?: ""),
                "package_id" to (state.titleText ?: ""),
                "open_benefit_page" to if (state.footerText == "onboarding_page") "0" else "1"
            )
            ServiceLocator.getService(
                IActionHandlerService::class.java
            ).handle(context, SubscribeUrlBuilder.buildPgcSubPackageListUrl(spaceName, params))
        }
        // This runs after whichever route was taken, but not after the early returns. For example,
        // settings open with footerText onboarding_page gives a popup link with
        // open_benefit_page=0, after which exitDialogAction is invoked.
        if (state.isSettingsOpen) {
            val exitAction = state.exitDialogAction
            if (exitAction != null) {
                exitAction.invoke()
            }
        }
    }
}
