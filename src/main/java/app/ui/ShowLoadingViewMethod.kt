/*
 * Bridge handler that lays a cover the size of the host view over it. It reads the view and
 * context, builds the cover with a layered click listener and inserts it into the view's parent.
 * It can also fill the cover with a loading status view, and it reports success from the anchoring
 * callback.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import clickwrapping.ClickListenerWrapper
import app.ui.click3.TrackingClickListener

class ShowLoadingViewMethod : BaseBridgeMethod9() {
    override fun handle(
        params: XBaseParamModel,
        context: CompletionBlock,
        sdkContext: BridgeContext2
    ) {
        val m = params as ShowLoadingParams
        val view = IBridgeSdkContext?.view
        val ctx = IBridgeSdkContext?.context
        // If either is missing, the call fails with code -1 before any view is touched.
        if (view == null || ctx == null) {
            context.onFailure(-1, "view is null, or context is null.")
            return
        }
        val width = view.width
        val height = view.height
        // This cast throws if the parent is not a ViewGroup.
        val pv = (view.parent) as ViewGroup
        // insert the cover right after the first WebKitView, or at the end if there is none
        var insertIndex = -1
        for (index in 0 until pv.childCount) {
            if (pv.getChildAt(index) is WebKitView) {
                insertIndex = index + 1
                break
            }
        }
        val ecw = AlogActionImpl135(ctx)
        val baseListener: View.OnClickListener = ClickListeners.loadingCoverClick
        val wrappedListener: View.OnClickListener =
            if (ClickWrapSwitch.enabled) ClickListenerWrapper(baseListener) else baseListener
        // Listener layers: tracking outermost, then the optional wrapper, then the shared cover
        // click.
        val listener = TrackingClickListener(wrappedListener)
        if (OfflineChecker.instance.isOffline()) ViewInjector.instance.injectViewListener(ecw)
        ecw.setOnClickListener(listener)
        val layoutParams = FrameLayout.LayoutParams(width, height)
        ViewMonitor.track(ecw)
        ecw.setLayoutParams(layoutParams)
        // Example: a WebKitView at index 2 of 3 children gives index 3, which is out of range, so
        // the cover is appended.
        if (insertIndex in 0..<pv.childCount) {
            pv.addView(ecw, insertIndex)
        } else {
            pv.addView(ecw)
        }
        // Comparing with true also treats null as no loading view.
        if (m.showLoading == true) {
            val sv = StatusView4(ecw.context)
            sv.applyLayoutParams(FrameLayout.LayoutParams(-1, -1))
            ecw.addView(sv)
            sv.showLoading()
        }
        // Success is reported only through the anchor callback, not right after insertion.
        ViewAnchorer(width, height).anchor(view, {
            context.onSuccess(BridgeResult())
        }, 0, 0)
    }
}
