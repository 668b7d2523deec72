/*
 * Places a plain Android View, centered, in a FrameLayout and mirrors a sticker state holder onto
 * it: translation, scale, rotation, visibility, alpha and z-order each have a listener. Geometry
 * flows back the other way: sendRect builds a StickerFrame from the view and its container and
 * writes it into the same holder whenever either one lays out. setOnReadyListener calls back once
 * a frame has been sent. captureBitmap renders the view into a bitmap, and destroy removes the
 * container listener and detaches the view.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel

/** Simple presenter for stickers that render via a simple Android [View]. */
class StickerViewPresenter(
    val context: Context,
    val stateHolder: ObservableState<BaseStickerModel>,
    val view: View,
    val layout: FrameLayout,
    val owner: LifecycleOwner,
) : PreviewSurface {

    /**
     * Fires on any layout change of the container, so a resized or moved container sends a new
     * frame.
     */
    private val containerLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        sendRect()
    }

    init {
        // Existing layout params keep their size, and gravity is set to CENTER only when they are
        // FrameLayout params. Otherwise the view gets centered wrap_content params.
        if (view.layoutParams != null) {
            (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            layout.addView(view)
        } else layout.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })

        // Translations pass through xToPx and yToPx, while scale, rotation and alpha are applied
        // as stored.
        stateHolder.liveState(StickerTranslateXProperty).LJIIIZ(owner, Lifecycle.State.STARTED) {
            view.translationX = xToPx(it)
        }
        stateHolder.liveState(StickerTranslateYProperty).LJIIIZ(owner, Lifecycle.State.STARTED) {
            view.translationY = yToPx(it)
        }
        stateHolder.liveState(StickerScaleProperty).LJIIIZ(owner, Lifecycle.State.STARTED) {
            // One value drives both axes, so scaling stays uniform.
            view.scaleX = it
            view.scaleY = it
        }
        stateHolder.liveState(StickerRotationProperty).LJIIIZ(owner, Lifecycle.State.STARTED) {
            view.rotation = it
        }
        stateHolder.liveState(BaseStickerVisibleProperty).LJIIIZ(owner, Lifecycle.State.STARTED) {
            // false maps to GONE rather than INVISIBLE, so a hidden sticker takes no layout space.
            view.visibility = if (it) View.VISIBLE else View.GONE
        }
        stateHolder.liveState(StickerAlphaProperty).LJIIIZ(owner, Lifecycle.State.STARTED) {
            view.alpha = it
        }
        stateHolder.liveState(HighlightStateProperty).LJIIIZ(owner, Lifecycle.State.STARTED) {
        }
        stateHolder.liveState(StickerZIndexProperty).LJIIIZ(owner, Lifecycle.State.STARTED) {
            // The z-index value itself is not read; each change only brings the view to the front
            // of the container.
            view.bringToFront()
        }
        // The first frame is sent now, or after the view's next layout. After that, container
        // layouts also send frames.
        awaitLayout()
        layout.addOnLayoutChangeListener(containerLayoutListener)
    }

    override fun awaitLayout() {
        // A view that is laid out with no pending layout request has final bounds, so its frame
        // can be read now.
        if (view.isLaidOut && !view.isLayoutRequested) {
            sendRect()
        } else {
            // This listener is never removed, so every later layout of the view sends a frame
            // again.
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                sendRect()
            }
        }
    }

    override fun captureBitmap(): Bitmap {
        // The bitmap matches the view's current size in ARGB_8888, with its density set to the
        // display's density so it scales like on-screen content.
        val result = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        result.density = context.resources.displayMetrics.densityDpi
        val canvas = Canvas(result)
        ViewDrawer.draw(canvas, view)
        return result
    }

    fun sendRect() {
        // Before the container is measured its width and height are 0, so the requested layout
        // params size is used instead; a container asking for 1080 px reports 1080 before its
        // first layout.
        val newFrame = StickerFrame(
            containerWidth = if (layout.width > 0) layout.width else layout.layoutParams.width,
            containerHeight = if (layout.height > 0) layout.height else layout.layoutParams.height,
            left = view.left,
            top = view.top,
            width = view.width,
            height = view.height,
            containerLeft = layout.left,
            containerTop = layout.top,
            offsetRotation = view.rotation
        )
        stateHolder.update(newFrame, true)
    }

    override fun setOnReadyListener(callback: () -> Unit) {
        when {
            // A container that is not visible may never lay out the view, so the frame is sent and
            // the callback runs at once.
            layout.visibility != View.VISIBLE -> {
                sendRect()
                callback()
            }
            view.isLaidOut && !view.isLayoutRequested -> {
                sendRect()
                callback()
            }
            else -> view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so the frame and callback happen only on
                    // the first layout.
                    view.removeOnLayoutChangeListener(this)
                    sendRect()
                    callback()
                }
            })
        }
    }

    override fun destroy() {
        // Only the container listener is removed here.
        layout.removeOnLayoutChangeListener(containerLayoutListener)
        view.detach(layout)
    }

    override fun reset() {}
}
