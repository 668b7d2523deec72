package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AwS167S0101000_34
import kotlin.jvm.internal.AwS245S0300000_34
import kotlin.jvm.internal.AwS428S0200000_34
import kotlin.jvm.internal.AwS596S0100000_34
import kotlin.math.abs

/**
 * SlideUpPanel
 * It has a sliding handle to open a panel.
 * You can set adapter to customize its content.
 */
open class SlideUpPanelLayout : FrameLayout, VerticalListener {
    /**
     * Get bottom panel layout view holder.
     */
    @JvmField
    val panelHolder: WidgetHolderView

    /**
     * gesture detector.
     */
    @JvmField
    val gestureDetector: GestureDetectorWrapper

    /**
     * Apply anim as track touch event.
     */
    var anim: ValueAnimator? = null

    /**
     * Set current customized adapter view.
     */
    @JvmField
    var adapter: WidgetRenderer? = null
    @JvmField
    var touchY = 0f

    /**
     * Set max height which panel container will expand to.
     */
    @JvmField
    var maxHeight = 0

    /**
     * Set min height which panel container will close to.
     */
    @JvmField
    var minHeight = 0

    /**
     * Set when panel is opened, its height.
     */
    @JvmField
    var currentHeight = 0

    /**
     * Set the critical height, when pull the panel, the panel will close automatically or open automatically.
     */
    @JvmField
    var criticalHeight = 0

    /**
     * Set toggle area height.
     */
    @JvmField
    var toggleAreaHeight = 0
    @JvmField
    var currentState = 0
    @JvmField
    var handleClick = false
    @JvmField
    var moving = false

    /**
     * Callback when completely dragging down the handler to dismiss.
     */
    var dismissListener: ((i: Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        maxHeight = getScreenHeight(context) - getStatusBarHeight(context) - dpToPx(60f, context).toInt()
        criticalHeight = dpToPx(40f, context).toInt()
        minHeight = dpToPx(406f, context).toInt()
        currentHeight = minHeight
        toggleAreaHeight = dpToPx(55f, context).toInt()
        gestureDetector = GestureDetectorWrapper(context, PanelGestureListener(this, 1), null)
        panelHolder = WidgetHolderView(this)
        val controller = panelHolder.controller
        disableClipping(this)
        /**
         * Mask behind the panel
         */
        val maskView = View(context).apply {
            assignLayoutParams(this, makeFrameLayoutParams(0, 0, 0, 0, null, null, null, 511))
            AwS596S0100000_34(panelHolder, 94).invoke(this)
        }
        addView(maskView)
        /**
         * The top view of this panel, it provides round corner, margin, padding...
         */
        val radiusLayout: ViewGroup = RadiusLayout(context, null, 6).apply {
            assignLayoutParams(this, makeFrameLayoutParams(-1, -2, 0, 0, null, null, 80, 252))
            AwS245S0300000_34(panelHolder, controller, context, 2).invoke(this)
        }
        addView(radiusLayout)
        /**
         * Handle & Content
         */
        val contentLayout = LinearLayout(context).apply {
            assignLayoutParams(this, makeFrameLayoutParams(-1, -1, 0, 0, null, null, 80, 252))
            AFwS274S0000000_34.`get$arr$`(4).invoke(this)
        }
        radiusLayout.addView(contentLayout)
        /**
         * Handle
         */
        contentLayout.addView(controller.createHandleView(contentLayout))
        /**
         * Content
         */
        val bottomLayout = FrameLayout(context).apply {
            assignLayoutParams(this, makeFrameLayoutParams(-1, -1, 0, 0, null, null, null, 508))
            AwS596S0100000_34(panelHolder, 95).invoke(this)
        }
        contentLayout.addView(bottomLayout)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentHeight).apply {
            gravity = Gravity.BOTTOM
        }
        applyLayoutParams(panelHolder.radiusLayout, layoutParams)
    }

    open fun getHandleDrawable(context: Context): Drawable? = loadDrawable(context, R.drawable.az8)

    open fun createHandleView(parent: LinearLayout): View = View(parent.context).apply {
        assignLayoutParams(this, makeLayoutParams(32.dp, 3.dp, 0, 0, null, null, 5.dp, 10.dp, null, null, 828))
        AFwS274S0000000_34.`get$arr$`(5).invoke(this)
    }

    open fun onPanelTouch(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Set adapter
     */
    fun setAdapter(adapter: WidgetRenderer) {
        adapter.attach(this)
        this.adapter = adapter
    }

    fun restoreState(bundle: Bundle?, reason: ProgressSource) {
        when (reason) {
            ProgressSource.HORIZONTAL -> adapter?.restoreState(bundle, panelHolder.bottomLayout, false)
            else -> {
                anim = PanelSlideAnimator().slideTo(
                        panelHolder.radiusLayout, AwS428S0200000_34(this, bundle, 22)
                )
            }
        }
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.getPointerCount() > 1) {
            false
        } else super.dispatchTouchEvent(ev)
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        anim?.cancel()
    }

    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val view = panelHolder.radiusLayout
        if (event.y >= view.top && event.y < view.top + toggleAreaHeight) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchY = event.y
                gestureDetector.handleTouchEvent(event)
                return super.onInterceptTouchEvent(event)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val dy = abs(event.y - touchY)
                if (dy > 2f) {
                    return true
                }
            }
            touchY = event.y
        }
        return super.onInterceptTouchEvent(event)
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> settle()
            else -> {}
        }
        return gestureDetector.handleTouchEvent(event)
    }

    /**
     * Set max height.
     */
    open fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        if (maxHeight < currentHeight) {
            setCurrentHeight(maxHeight)
        }
    }

    /**
     * Set min height.
     */
    open fun setMinHeight(minHeight: Int) {
        this.minHeight = minHeight
        if (minHeight > currentHeight) {
            setCurrentHeight(minHeight)
        }
    }

    /**
     * Set current height,
     */
    open fun setCurrentHeight(currentHeight: Int) {
        this.currentHeight = currentHeight
        val layoutParams = panelHolder.radiusLayout.layoutParams
        layoutParams.height = this.currentHeight
        applyLayoutParams(panelHolder.radiusLayout, layoutParams)
    }

    /**
     * Set critical height.
     */
    open fun setCriticalHeight(criticalHeight: Int) {
        this.criticalHeight = criticalHeight
    }

    /**
     * Set toggle area height.
     */
    open fun setToggleAreaHeight(toggleAreaHeight: Int) {
        this.toggleAreaHeight = toggleAreaHeight
    }

    open fun getThemeResId(): Int {
        return R.style.y5
    }

    /**
     * Get adapter back stack count.
     */
    open fun getBackStackCount(): Int {
        return adapter?.getState() ?: 0
    }

    final override fun onProgressChanged(reason: ProgressSource, progress: Int) {
        when (reason) {
            ProgressSource.HORIZONTAL -> adapter?.setHeight(progress)
            else -> {
                anim = PanelSlideAnimator().slideTo(
                        panelHolder.radiusLayout, AwS167S0101000_34(this, progress, 2)
                )
            }
        }
    }

    final override fun notifyDismiss(reason: Int) {
        dismissListener?.invoke(reason)
    }

    /**
     * Snaps the panel to its expanded or collapsed height after a drag, or dismisses it.
     */
    fun settle() {
        val view = panelHolder.radiusLayout
        if (moving) {
            var toUpper = false
            when (currentState) {
                0 -> {
                    if (view.layoutParams.height > (minHeight + criticalHeight)) {
                        toUpper = true
                    } else if (view.layoutParams.height < (minHeight - criticalHeight)) {
                        notifyDismiss(1)
                        moving = false
                        handleClick = false
                        return
                    }
                }
                else -> {
                    if (view.layoutParams.height >= (maxHeight - criticalHeight)) {
                        toUpper = true
                    } else if (view.layoutParams.height < (minHeight - criticalHeight)) {
                        notifyDismiss(1)
                        moving = false
                        handleClick = false
                        return
                    }
                }
            }
            when {
                toUpper -> {
                    val anim = ValueAnimator.ofInt(view.layoutParams.height, maxHeight)
                    anim.setDuration(100L)
                    anim.addUpdateListener { animation ->
                        view.layoutParams.height = animation.animatedValue as Int
                        view.requestLayout()
                    }
                    anim.addListener(WidgetEnterAnimatorListener(this))
                    anim.start()
                    currentState = 1
                }
                else -> {
                    val anim = ValueAnimator.ofInt(panelHolder.radiusLayout.layoutParams.height, minHeight)
                    anim.setDuration(100L)
                    anim.addUpdateListener { animation ->
                        panelHolder.radiusLayout.layoutParams.height = animation.animatedValue as Int
                        panelHolder.radiusLayout.requestLayout()
                    }
                    anim.addListener(WidgetExitAnimatorListener(this))
                    anim.start()
                    currentState = 0
                }
            }
        }
        moving = false
        handleClick = false
    }
}
