/*
 * Shows the "sending" toast over the top chat host's window. It lifts the toast above the space
 * between the content area and the window bottom. It stores the decor view in decorViewRef, which
 * the completion handler reads, and reports "show" to IMShareService. It returns early if the
 * anchor is null, show is off, there is no host or the decor view is not a ViewGroup.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareService
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

internal val shareToastEventHandler: (ShareCompleteInfo) -> Unit = event@{
    if (it.anchor == null || !it.show) {
        return@event
    }
    val topChatDetail = ChatOperation.ActivityStack.getTopHost()?.activity?.findActivity() ?: return@event
    val decorView = topChatDetail.window.decorView
    if (decorView !is ViewGroup) {
        return@event
    }

    // The rect is reused. With a decor bottom of 2400 and a content bottom of 2280, realBottom is
    // 120. With no content view the rect keeps 2400, so realBottom is 0.
    val rect = Rect()
    decorView.getGlobalVisibleRect(rect)
    val bottom = rect.bottom
    val navTabView = decorView.findViewById<View>(android.R.id.content)
    navTabView?.getGlobalVisibleRect(rect)
    val realBottom = bottom - rect.bottom

    decorView.addOnAttachStateChangeListener(detachListener)
    ManageGroupToastNotificationCompat(topChatDetail).apply {
        val toastParams = ToastBuilder.ToastParams().apply {
            // A negative gap becomes 0, then the legacy value (0 without the bridge) and 12 are
            // added, each run through toDp and toPx.
            bottomOffset = realBottom.coerceAtLeast(0) +
                (IMLegacyBridgeHolder.legacyApi?.legacyVersion ?: 0).toDp().toPx() +
                12.toDp().toPx()
        }
        toastBuilder = this
        decorViewRef = WeakReference(decorView)
        params = toastParams
        setThemeRes(R.style.x2)
        params.anchorView = decorView
        params.gravity = 3
        params.listener = { toast, showing ->
            trackShow()
        }
        setHasShowAnimation(it.hasShowAnimation)
        // The dismiss animation is turned off whatever the event requests.
        setHasDismissAnimation(false)
        setMessage(AppContextManager.application.resources.getString(R.string.h7p))
        params.subMessageRes = 0
        setDuration(it.duration)
        show()
        Logger.debug(TAG, "ShareSendingEvent toast show. toast.decorView:${decorViewRef?.get()}, context: ${decorViewRef?.get()?.context}")
        provideServiceOrNull<IMShareService>()?.onShareResult("show")
    }
}
