/*
 * Keeps one possibly null SurfaceView and moves it between view groups; attachTo reuses a view
 * already in place, otherwise detaches it and any view carrying its tag before re-adding it. Every
 * call does nothing when the view is null.
 */
package app.ui

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkSurfaceViewLayerFix

/**
 * 缓存一个surfaceview
 */
class SurfaceViewWrapper2(val surfaceView: SurfaceView?) : LinkMicViewController {
    override fun attachTo(group: ViewGroup, drawMask: Boolean, onTop: Boolean) {
        surfaceView?.apply {
            // Already in this group and not under a LayoutInfo3: only the overlay z-order is
            // updated, and only when the fix setting is on.
            if (parent != null && parent == group && parent !is LayoutInfo3) {
                if (LinkMicSdkSurfaceViewLayerFix.value) {
                    setZOrderMediaOverlay(onTop)
                }
                return
            }

            (parent as? ViewGroup)?.let {
                it.detachFromParent(this)
            }
            // applyLayoutParams stores the previous layout params in the tag; findViewWithTag
            // returns null for a null tag, which skips this step.
            group.findViewWithTag<View>(tag)?.let {
                group.detachFromParent(it)
            }

            try {
                // Index 0 draws the view under its siblings, and its overlay z-order is left
                // unchanged.
                if (drawMask) {
                    //添加在0
                    group.addView(this, 0)
                } else {
                    setZOrderMediaOverlay(onTop)
                    group.addView(this)
                }
            } catch (e: IllegalStateException) {
            }
        }
    }

    override fun applyLayoutParams(params: FrameLayout.LayoutParams) {
        surfaceView?.apply {
            // Saves the outgoing params as the tag that attachTo searches for.
            tag = layoutParams

            this.applyLayoutParams(params)
        }
    }

    override fun release() {
        surfaceView?.let {
            (it.parent as? ViewGroup)?.apply {
                detachFromParent(it)
            }
        }
    }

    override fun pause() {
    }

    override fun isReady(): Boolean {
        // Ready means only that a view was given.
        return surfaceView != null
    }

    override fun sendCornerEvent(radius: Int) {
        surfaceView?.apply {
            SurfaceOutlineHelper.dispatchCornerEvent(radius, this)
        }
    }
}
