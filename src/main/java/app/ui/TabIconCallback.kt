/*
 * Handles two unrelated five-argument results selected by kind. Kind 0 takes a phone-verification
 * outcome and, on PASS, forwards it to the handler registered for the owner's country code. Kind 1
 * takes a tab icon load result, toggles the owner's icon views and reports the outcome to
 * ITabIconService. Both return Unit, and any other kind returns null without reading the
 * arguments.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.component.phone.PhoneNumberAssem
import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tabicon.ITabIconService

class TabIconCallback<T>(
    private var owner: T,
    private var arg: Any,
    private val kind: Int,
) : FiveArgCallback {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
    ): Any? {
        // Arguments are cast by position per kind, and kind 0 ignores p2 and p3; a wrong runtime
        // type throws ClassCastException.
        return if (this.kind == 0) invoke0(p1 as String, p5 as String?, p4 as HostActivity?) else if (this.kind == 1) invoke1(
            p1 as Boolean,
            p2 as Pair<Int, String>,
            p3 as String?,
            p4 as String?,
            p5 as IconState?
        ) else null
    }

    private fun invoke1(
        success: Boolean,
        iconSizeInfo: Pair<Int, String>,
        response: String?,
        enableLocal: String?,
        state: IconState?,
    ): Any? {
        var success = success
        var enableLocal = enableLocal
        if (!success) {
            (owner as BottomTabItem3).resetIconViews()
        } else {
            val tabIconService = pluggableSpi(ITabIconService::class.java)
            // A successful load shows the custom icon only if the service accepts the reported
            // size against arg's iconSizeInfo; a null service counts as rejection.
            if (tabIconService != null && tabIconService.canShowTabIcon(
                    (arg as TabIconInfo).iconSizeInfo,
                    iconSizeInfo
                )
            ) {
                (owner as BottomTabItem3).iconViews.tabIcon?.setVisibility(View.GONE)
                (owner as BottomTabItem3).iconViews.customIconViewV2?.setVisibility(View.VISIBLE)
            } else {
                (owner as BottomTabItem3).resetIconViews()
                // A rejected size is reported as a failure with reason icon_size_invalid,
                // replacing the caller's enableLocal.
                success = false
                enableLocal = "icon_size_invalid"
            }
        }

        // Reporting runs on every path, including failures, and is skipped only when the service
        // is null.
        val tabIconService = pluggableSpi(ITabIconService::class.java)
        if (tabIconService != null) {
            tabIconService.updateTabIcon(
                (arg as TabIconInfo),
                state,
                response,
                success,
                enableLocal
            )
        }

        return Unit
    }

    private fun invoke0(type: String, ability: String?, cachedInfo: HostActivity?): Any? {
        when (type) {
            "REJECT",
            "CANCEL" -> {
            }
            "PASS" -> {
                val eventTracker = PhoneNumberFragment.eventTracker
                val countryCode =
                    (owner as PhoneNumberAssem).getPhoneData().countryCode
                val host = arg as HostActivity
                val handler =
                    eventTracker[countryCode]
                handler?.handleEvent(true, null, host, cachedInfo, ability)
            }
            else -> {
            }
        }

        return Unit
    }
}
