/*
 * Holds navigation helpers for the subscriber space feed. One fills in fan-related query
 * parameters on a URL, one routes an entry tap from SubSpaceFeedState to an event or a deep link,
 * and one shows the feed in either a new sheet dialog or an older dialog fragment, depending on a
 * live setting. openPage follows the same decision order as the SpaceFeedState router, but is
 * keyed on loadMoreToken, pageToken, spaceId and isError.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.impl.subscription.OpenPackagePageEvent
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.NewSubSpaceFeedSheetDialogFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment
import com.bytedance.android.livesdk.livesetting.level.LiveSuperFanUseNewSpaceDialogSetting
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

object SubSpaceRouter {
    /**
     * Null and empty input both give an empty string. At most one parameter is added. For example,
     * "a?is_super_fans=1" gets is_fullscreen=false appended, while "a" gets only
     * is_super_fans=true.
     */
    fun addFanParams(url: String?): String {
        if (url == null) {
            return ""
        }

        if (!StringUtil.isEmpty(url)) {
            // A null parse result makes both lookups read as empty, so such a URL takes the
            // is_super_fans branch.
            val uri = UriProtector.parse(url)
            val urlBuilder = UrlBuilder(url)
            // Mark as super fan when missing, otherwise default to non-fullscreen
            if (StringUtil.isEmpty(
                    if (uri != null) UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        uri,
                        "is_super_fans"
                    ) else null
                )
            ) {
                urlBuilder.addParam("is_super_fans", "true")
            } else {
                if (StringUtil.isEmpty(
                        if (uri != null) UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            uri,
                            "is_fullscreen"
                        ) else null
                    )
                ) {
                    urlBuilder.addParam("is_fullscreen", "false")
                }
            }
            return urlBuilder.build()
        }
        return ""
    }

    fun openPage(state: SubSpaceFeedState, context: Context?) {
        // canJoin ends the tap here, and the failed-load toast is checked only after this.
        if (state.canJoin) {
            return
        }
        if (state.isLoadFailed) {
            ToastUtils.showToast(R.string.t8m)
            return
        }
        if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab() && state.loadMoreToken == "privilege_page") {
            DataChannelGlobal.bG2(OpenPackagePageEvent::class.java, "sub_only_space")
        } else if (!hasText(state.pageToken)) {
            val openBenefitPage = if (state.loadMoreToken == "onboarding_page") "0" else "1"
            val spaceId = state.spaceId ?: ""
            // isError selects a popup over a full page and also triggers currentState after
            // navigation.
            val fullPage = !state.isError
            val extraParams = mapOfPairs(
                Pair("show_entrance", state.sectionTitle),
                Pair("open_benefit_page", openBenefitPage)
            )
            val urlBuilder = UrlBuilder("sslocal://webcast_subscribe/privilege_page?")
            urlBuilder.addParam("sec_anchor_id", spaceId)
            urlBuilder.addParam("page_type", if (fullPage) "full_page" else "popup")
            for (entry in extraParams.entries) {
                urlBuilder.addParam(entry.key, entry.value)
            }
            val buildUrl = urlBuilder.build()
            ServiceLocator.getService(IActionHandlerService::class.java).handle(context, buildUrl)
        } else {
            ServiceLocator.getService(IActionHandlerService::class.java).handle(context,
                SubscribeUrlBuilder.buildSubPackageListUrl(state.spaceId ?: "",
                        linkedMapOf("show_entrance" to (state.sectionTitle ?: ""),
                            "package_id" to (state.pageToken ?: ""),
                            "open_benefit_page" to if (state.loadMoreToken == "onboarding_page") "0" else "1")))
        }
        // currentState is optional, and nothing runs when it is null.
        if (state.isError) {
            state.currentState?.invoke()
        }
    }

    /**
     * Both dialog types get enterFrom, the bundle as arguments and the host FragmentManager before
     * being shown. With a null manager the fragment is configured but never shown. The tags differ
     * between the two paths, so any lookup by tag must match the setting in force.
     */
    fun showFeedFragment(bundle: Bundle?, fragmentManager: FragmentManager?, enterFrom: String?) {
        if (LiveSuperFanUseNewSpaceDialogSetting.getValue()) {
            val fragment = NewSubSpaceFeedSheetDialogFragment()
            fragment.enterFrom = enterFrom
            fragment.arguments = bundle
            fragment.hostFragmentManager = fragmentManager
            if (fragmentManager != null) {
                FragmentNavigator.addFragment(
                    fragmentManager,
                    fragment,
                    "NewSubSpaceFeedSheetDialogFragment",
                    null,
                    0
                )
            }
        } else {
            val fragment = SubSpaceFeedDialogFragment()
            fragment.enterFrom = enterFrom
            fragment.arguments = bundle
            fragment.hostFragmentManager = fragmentManager
            if (fragmentManager != null) {
                fragment.show(fragmentManager, "SubOnlySpaceFeedDialogFragment")
            }
        }
    }
}
