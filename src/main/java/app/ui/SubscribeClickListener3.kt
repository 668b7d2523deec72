/*
 * Handles the close click on the multi-month package page. The close callback runs first on every
 * click. The listener then either returns early, keeping the page, or navigates back. Native
 * callers with a back scheme are sent through the action handler service. Non-native callers get a
 * Lynx scheme from settings, tagged with anchor, room, entrance and log parameters from the page
 * state.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl

class SubscribeClickListener3(val fragment: SubPackageMultiMonthFragment, val view: LiveIconView) : View.OnClickListener {

    override fun onClick(view: View) {
        val host = fragment

        host.onCloseCallback.invoke()

        // An enabled package keeps the page open unless it was reached from a user subscribe entry
        val model: PackagePageViewModel? = host.viewModel
        if (model != null) {
            val packageState = model.packageState
            if (packageState != null) {
                val state = packageState.value as PgcUiData?
                if (state != null && state.enabled
                    && host.pageState.backPage != "user_subscribe_entry"
                    && host.pageState.backPage != "user_subscribe_state_five_split"
                ) {
                    return
                }
            }
        }

        // A native caller without a back scheme matches neither branch, so only the close callback
        // runs.
        if (host.pageState.isFromNative && LiveUtilsKt.hasText(host.pageState.backNativeScheme)) {
            ((ServiceLocator26.getService(
                IActionHandlerService::class.java
            ) as IActionHandlerService)).handle(this.view.getContext(), host.pageState.backNativeScheme)
        } else if (!host.pageState.isFromNative) {
            var backScheme: String = LiveSubscribeLynxUrl.value.getScheme(host.pageState.backPage)
            // The built-in fallback is used only when settings give no scheme and backPage is
            // subscribe_state_scheme.
            if (TextUtils.isEmpty(backScheme) && host.pageState.backPage == "subscribe_state_scheme") {
                // Built-in fallback page for the subscribe state
                backScheme = "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2Ffe%2Flive%2Frevenue_subscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=0&use_spark=1&bd_hybrid_monitor_bid=MONITOR_BID"
            }
            var result = ""
            if (!TextUtils.isEmpty(backScheme)) {
                val backUrlBuilder = UrlBuilder8(backScheme)
                backUrlBuilder.addParam("anchor_id", host.pageState.secUid)
                backUrlBuilder.addParam("room_id", host.pageState.roomId)
                backUrlBuilder.addParam("show_entrance", host.pageState.showEntrance)
                backUrlBuilder.addIntParam(1, "from_next_page")
                backUrlBuilder.addParam("log_param", host.pageState.logParam)
                val newUrl = backUrlBuilder.build()
                result = newUrl
            }
            // When no scheme is available, result stays empty and nothing is opened.
            if (!TextUtils.isEmpty(result)) {
                SchemeOpener.openScheme(this.view.getContext(), result, null)
            }
        }
    }
}
