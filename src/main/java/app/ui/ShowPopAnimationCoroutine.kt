/*
 * Shows the popup in two phases. The background view goes to fadeView first. After a 200 ms wait
 * on the IO dispatcher, the target view is posted and the root view goes to fadeView.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pop 动画展示：先处理背景 View(200ms) → 等待 200ms → 处理弹窗相关 View(300ms)。
 */
suspend fun showPopAnimation(protocol: ProfileNavbarSettingProtocol, targetView: View, rootView: View) {
    TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.showPopAnimation\$1")
    // If the background view is null, the first phase is skipped but the wait still happens.
    val bgView = protocol.lazyBackgroundView.value as View?
    if (bgView != null) {
        ProfileNavbarSettingProtocol.fadeView(
            200L,
            bgView,
            { protocol.mIsPopupShowing.set(false) },
            false
        )
    }
    // withContext resumes on the caller's dispatcher afterwards, so the later view calls run where
    // this function was called.
    withContext(Dispatchers.IO) {
        showPopAnimationDelay()
    }
    ProfileNavbarSettingProtocol.postOnViewWithDelay(12, targetView, protocol, null, true)
    ProfileNavbarSettingProtocol.fadeView(300L, rootView, {}, true)
    TraceLogger.end("ProfileNavbarSettingProtocol@e8db.showPopAnimation\$1")
}
