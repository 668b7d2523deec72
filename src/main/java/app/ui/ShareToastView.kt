/*
 * Shows a share toast as a FrameLayout attached to the host activity's content view, styled from a
 * FeedToast's background color and title, an icon drawable and a plus icon. The init block
 * inflates the layout and styles the children. show() attaches the view and later scales the share
 * container to the icon size. animateOut() fades one layer over 150 ms and hands hide() on as the
 * end action. hide() detaches the view and notifies the listener. The lazy offsets and scales
 * compare the anchor and icon size with this view's size, so they hold only after layout.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.touchpoint.api.model.FeedToast
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Share Toast View
 */
class ShareToastView(
    context: Context,
    val toast: FeedToast,
    val iconSize: Pair<Int, Int>,
    val anchorLocation: IntArray,
    drawable: Drawable,
    callback: ShareToastCallback?
) : FrameLayout(context, null, 0) {

    /**
     * Told the useToastContainer flag every time hide() runs, including from the close button.
     */
    val visibilityListener: ShareToastVisibilityListener? = callback
    /**
     * Null when the context is not an Activity; show() then does nothing and hide() only changes
     * visibility and notifies.
     */
    private val parentView: ViewGroup? by lazy {
        (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
    }
    /**
     * The lazy values below read this array on first access only; later writes to it are not seen.
     */
    val viewLocation = IntArray(2)

    val transX: Int by lazy {
        // Offset that centers the icon on the anchor, e.g. anchor x 300, view x 0, width 400, icon
        // width 40 gives 300 - 0 - 200 + 20 = 120.
        anchorLocation[0] - viewLocation[0] - width / 2 + iconSize.first / 2
    }

    val transY: Int by lazy {
        anchorLocation[1] - viewLocation[1] - height / 2 + iconSize.second / 2
    }

    val expectScaleX: Float by lazy {
        // Icon width over view width, e.g. 40 / 400 = 0.1; fixed after the first read, so read it
        // after layout.
        iconSize.first * 1.0f / width
    }

    val expectScaleY: Float by lazy {
        iconSize.second * 1.0f / height
    }

    /**
     * Selects which layer animateOut fades and is passed to the listener by hide().
     */
    var useToastContainer = false

    // View references are looked up once and cached
    private var tivCloseInternal: TuxIconView? = null
    /**
     * The setter replaces the cached view; the getter looks the id up only while the cache is
     * empty, so the inflate in init must run first, and the same holds for each property below.
     */
    var tivCloseFromXml: TuxIconView
        get() = tivCloseInternal ?: findViewById<TuxIconView>(R.id.xdt).also { tivCloseInternal = it }
        set(value) {
            tivCloseInternal = value
        }
    private var clShareContainer: ConstraintLayout? = null
    var clShareContainerFromXml: ConstraintLayout
        get() = clShareContainer ?: findViewById<ConstraintLayout>(R.id.dml).also { clShareContainer = it }
        set(value) {
            clShareContainer = value
        }
    private var flToastBg: FrameLayout? = null
    var flToastBgFromXml: FrameLayout
        get() = flToastBg ?: findViewById<FrameLayout>(R.id.hvz).also { flToastBg = it }
        set(value) {
            flToastBg = value
        }
    private var flToastContainer: FrameLayout? = null
    var flToastContainerFromXml: FrameLayout
        get() = flToastContainer ?: findViewById<FrameLayout>(R.id.hw0).also { flToastContainer = it }
        set(value) {
            flToastContainer = value
        }
    private var rivShareIv: RemoteImageView? = null
    var rivShareIvFromXml: RemoteImageView
        get() = rivShareIv ?: findViewById<RemoteImageView>(R.id.syl).also { rivShareIv = it }
        set(value) {
            rivShareIv = value
        }
    private var tivPlusShareIcon: TuxIconView? = null
    var tivPlusShareIconFromXml: TuxIconView
        get() = tivPlusShareIcon ?: findViewById<TuxIconView>(R.id.xdy).also { tivPlusShareIcon = it }
        set(value) {
            tivPlusShareIcon = value
        }
    private var ttvContent: TuxTextView? = null
    var ttvContentFromXml: TuxTextView
        get() = ttvContent ?: findViewById<TuxTextView>(R.id.y7x).also { ttvContent = it }
        set(value) {
            ttvContent = value
        }

    fun show() {
        // With no content view there is nowhere to attach, so visibility is left unchanged.
        if (parentView == null) {
            return
        }

        val oldVisibility = visibility
        visibility = View.VISIBLE
        ViewVisibilityHook.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
        parentView?.addView(this)

        // Scales the share container down to the icon size once it is laid out
        HandlerHook.viewPost(clShareContainerFromXml, Runnable {
            // For an icon of 40 by 40 and a container of 400 by 200 this gives scaleX 0.1 and
            // scaleY 0.2.
            val container = clShareContainerFromXml
            val iconW = iconSize.first
            val containerW = container.width

            container.scaleX = iconW.toFloat() / containerW
            container.scaleY = iconSize.second.toFloat() / container.height
            // A top-left pivot keeps the scaled container pinned to that corner instead of
            // shrinking toward its center.
            container.pivotX = 0f
            container.pivotY = 0f
        })
    }

    fun hide() {
        val oldVisibility = visibility
        visibility = View.GONE
        ViewVisibilityHook.onVisibilityChanged(oldVisibility, View.GONE, this)
        // Removal is skipped without a content view, but the listener below is still notified.
        parentView?.let { parent ->
            parent.removeView(this)
        }
        visibilityListener?.onVisibilityChanged(useToastContainer)
    }

    fun animateOut() {
        // Only the selected layer fades; the other keeps its alpha.
        val target = if (useToastContainer) {
            flToastContainerFromXml
        } else {
            flToastBgFromXml
        }
        val onEnd: () -> Unit = { hide() }
        runAction {}
        // Alpha drops linearly from 1 to 0 over 150 ms, so at 75 ms the layer is at 0.5.
        ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 150L
            addUpdateListener {
                target.alpha = animatedValue as Float
            }
            // hide() is passed as onEnd, so detaching relies on ToastAnimatorListener invoking it.
            addListener(ToastAnimatorListener(this@ShareToastView, onEnd))
            start()
        }
    }

    init {
        // Attaches the inflated children to this view, which every FromXml getter needs.
        LayoutInflater.from(context).inflate(R.layout.bb1, this, true)

        tivCloseFromXml.setOnClickListener {
            hide()
        }

        val color = toast.backgroundColor
        // Without a background color the background from the layout stays.
        if (color != null) {
            val background = ShapeDrawableBuilder()
            background.cornerRadius = getContext().resources.getDimension(R.dimen.av)
            background.solidColor = ColorProtector.parseColor(color)
            flToastBgFromXml.background = background.build(getContext())
        }

        ttvContentFromXml.setText(toast.title.text)
        val textColor = toast.title.color
        // The title color is applied only when it is non-null and passes the emptiness check;
        // otherwise the layout's text color stays.
        if (StringParser.isNotEmpty(textColor) && textColor != null) {
            ttvContentFromXml.setTextColor(ColorProtector.parseColor(textColor))
        }

        tivPlusShareIconFromXml.setImageDrawable(ShareServiceProvider.shareService.getPlusIcon(getContext()))
        val lp = rivShareIvFromXml.layoutParams
        lp.height = iconSize.first
        lp.width = iconSize.second
        rivShareIvFromXml.layoutParams = lp
        rivShareIvFromXml.setImageDrawable(drawable)
    }

    companion object {
        @JvmStatic
        fun runAction(function: () -> Unit) {
            function.invoke()
        }
    }
}
