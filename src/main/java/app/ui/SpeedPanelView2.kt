package app.ui

import Y.ACListenerS139S0100000_21
import Y.ALAdapterS17S0100000_21
import Y.ARunnableS106S0100000_21
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AFwS199S0000000_21
import p4.q0

class SpeedPanelView2(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    @JvmField
    var showAnimator: AnimatorSet? = null
    @JvmField
    var hideAnimator: AnimatorSet? = null
    @JvmField
    var selectedItem: View? = null
    @JvmField
    var anchor: AnchorState4 = AnchorState4(
        null,
        AFwS199S0000000_21.`get$arr$`(372),
        AFwS199S0000000_21.`get$arr$`(373),
        7
    )

    @JvmField
    val isRtl: Boolean = RtlUtils7.isRtl(context)
    @JvmField
    val speedPanelLazy: DeferredValue2<LinearLayout> = LazyFactory2.create(AwS532S0100000_5(this, 566))
    @JvmField
    val descriptionCache = mutableMapOf<Int, String>()

    private val anchorGlobalRect: Rect
        get() {
            val rect = Rect()
            anchor.view?.getGlobalVisibleRect(rect)
            return rect
        }

    private val speedPanelView: LinearLayout
        get() = speedPanelLazy.value

    fun addSpeedOption(
        title: String,
        bgRes: Int,
        colorRes: Int,
        descRes: Int,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        FrameLayout(context).apply {
            isClickable = true
            ViewUtils5.applyLayoutParams(this, FrameLayout.LayoutParams(-1, DensityUtils2.dp(42.0)))
            setBackgroundResource(bgRes)

            val textView = TuxTextView(context).apply {
                setText(title)
                ViewUtils5.setTextAlpha(this, 0.9f)
                ViewUtils5.setLayoutParamsWithMargin(
                    this,
                    FrameLayout.LayoutParams(-1, DensityUtils2.dp(18.0)).apply {
                        topMargin = DensityUtils2.dp(12.0)
                        bottomMargin = DensityUtils2.dp(12.0)
                    }
                )
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setTuxFont(42)
                setTextColor(ColorResolver2.resolve(context, colorRes))
            }
            addView(textView)

            if (isSelected) {
                this.isSelected = true
                selectedItem = this
            }

            contentDescription = descriptionCache.getOrPut(descRes) {
                speedLabel(descRes)
            }
            q0.LJIJ(this, ButtonAccessibilityDelegate(4))
            ViewUtils5.setOnClickListenerSafe(ACListenerS139S0100000_21(onClick, 53), this)
            speedPanelView.addView(this)
        }
    }

    fun createSpringAnimator(
        property: SpringConfig,
        target: Float,
        pivotX: Float
    ): BubbleView5 =
        BubbleView5(speedPanelView, property, pivotX).apply {
            spring.setTension(453.0f)
            spring.setFriction(0.83f)
            animateTo(target)
            startValue = 0.0f
        }

    fun bindAnchor(state: AnchorState4) {
        anchor = state
        isClickable = true
        addView(speedPanelView)

        showAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(speedPanelView, "alpha", 0.0f, 1.0f).apply {
                    duration = 50L
                    interpolator = LinearInterpolator()
                }
            )
        }

        hideAnimator = AnimatorSet().apply {
            startDelay = 100L
            playTogether(
                ObjectAnimator.ofFloat(speedPanelView, "translationX", if (isRtl) -8.0f else 8.0f).apply {
                    duration = 100L
                    interpolator = LinearInterpolator()
                },
                ObjectAnimator.ofFloat(speedPanelView, "alpha", 1.0f, 0.0f).apply {
                    duration = 50L
                    interpolator = LinearInterpolator()
                }
            )
            addListener(ALAdapterS17S0100000_21(this@SpeedPanelView2, 4))
        }

        anchor.view?.addOnLayoutChangeListener(ViewLayoutListener3(this, 1))
    }

    fun playShowAnimation() {
        val anchorView = anchor.view ?: return
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height

        speedPanelView.pivotX =
            if (isRtl) {
                -(anchorWidth * 0.5 + DensityUtils2.dp(6.0)).toFloat()
            } else {
                (DensityUtils2.dp(58.0) + anchorWidth * 0.5 + DensityUtils2.dp(6.0)).toFloat()
            }
        speedPanelView.pivotY = (DensityUtils2.dp(210.0) / 2).toFloat()

        val scaleX = createSpringAnimator(AnimatedProperty.SCALE_X, 1.0f, 0.6f)
        val scaleY = createSpringAnimator(AnimatedProperty.SCALE_Y, 1.0f, 0.6f)

        hideAnimator?.start()
        scaleX.start()
        scaleY.start()

        anchor.view?.performAccessibilityAction(64, null)
    }

    fun playHideAnimation() {
        speedPanelView.pivotX =
            if (isRtl) {
                -(DensityUtils2.dp(58.0) * 0.5).toFloat()
            } else {
                (DensityUtils2.dp(58.0) * 1.5).toFloat()
            }
        speedPanelView.pivotY = (DensityUtils2.dp(210.0) / 2).toFloat()

        ViewUtils5.setAlpha(speedPanelView, 0.0f)

        val scaleX = createSpringAnimator(AnimatedProperty.SCALE_X, 0.6f, 1.0f)
        val scaleY = createSpringAnimator(AnimatedProperty.SCALE_Y, 0.6f, 1.0f).apply {
            setInterpolator(PanelInterpolators.INSTANCE)
        }

        showAnimator?.start()
        scaleX.start()
        scaleY.start()

        selectedItem?.let { view ->
            HandlerHook.viewPostDelay(view, ARunnableS106S0100000_21(view, 58), 750L)
        }
    }

    fun selectSpeedItem(index: Int) {
        if (index >= speedPanelView.childCount) return

        for (i in 0 until speedPanelView.childCount) {
            val child = speedPanelView.getChildAt(i) as ViewGroup
            when (i) {
                0 -> child.setBackgroundResource(R.drawable.ab4)
                speedPanelView.childCount - 1 -> child.setBackgroundResource(R.drawable.ab0)
                else -> child.setBackgroundColor(0)
            }
            val text = child.getChildAt(child.childCount - 1) as TextView
            text.setTextColor(ColorResolver2.resolve(speedPanelView.context, R.color.abh))
        }

        val target = speedPanelView.getChildAt(index) as ViewGroup
        when (index) {
            0 -> target.setBackgroundResource(R.drawable.ab3)
            speedPanelView.childCount - 1 -> target.setBackgroundResource(R.drawable.aaz)
            else -> target.setBackgroundColor(-1)
        }
        val label = target.getChildAt(target.childCount - 1) as TextView
        label.setTextColor(
            ThemeUtils.resolveAttr(
                R.attr.e_,
                speedPanelView.context
            )
        )

        selectedItem?.isSelected = false
        selectedItem = target
        target.isSelected = true

        anchor.view?.let { q0.LJJIFFI(it, speedLabel(index)) }
    }

    fun findTouchedItem(x: Int, y: Int, callback: (Int) -> Unit) {
        val touchX = if (isRtl) {
            x - DensityUtils2.dp(6.0) - speedPanelView.width
        } else {
            x + DensityUtils2.dp(6.0) + speedPanelView.width
        }

        for (i in 0 until speedPanelView.childCount) {
            val rect = Rect()
            val child = speedPanelView.getChildAt(i)
            rect.left = child.left
            rect.right = child.right
            rect.bottom = child.bottom
            rect.top = child.top
            if (rect.contains(touchX, y)) {
                callback(i)
                return
            }
        }
    }

    fun handleOutsideTap(x: Int, y: Int, onDismiss: () -> Unit) {
        val touchX = if (isRtl) {
            x - DensityUtils2.dp(6.0) - speedPanelView.width
        } else {
            x + DensityUtils2.dp(6.0) + speedPanelView.width
        }

        val visibleRect = Rect()
        speedPanelView.getLocalVisibleRect(visibleRect)
        if (!visibleRect.contains(touchX, y)) {
            onDismiss.invoke()
        }
    }

    // Touches on the anchor are not dispatched to this panel.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return ev?.let {
            val rect = anchorGlobalRect
            !rect.contains(ev.x.toInt(), ev.y.toInt()) && super.dispatchTouchEvent(ev)
        } ?: false
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        val anchorRect = anchorGlobalRect
        if (isRtl) {
            speedPanelView.left = anchorRect.left + anchorRect.width() + DensityUtils2.dp(6.0)
            speedPanelView.bottom = (anchorRect.top + anchorRect.bottom + DensityUtils2.dp(210.0)) / 2
            speedPanelView.right = speedPanelView.left + DensityUtils2.dp(58.0)
            speedPanelView.top = (anchorRect.top + anchorRect.bottom - DensityUtils2.dp(210.0)) / 2
        } else {
            speedPanelView.left = anchorRect.left - DensityUtils2.dp(58.0) - DensityUtils2.dp(6.0)
            speedPanelView.bottom = (anchorRect.top + anchorRect.bottom + DensityUtils2.dp(210.0)) / 2
            speedPanelView.right = speedPanelView.left + DensityUtils2.dp(58.0)
            speedPanelView.top = (anchorRect.top + anchorRect.bottom - DensityUtils2.dp(210.0)) / 2
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return event?.let {
            if (event.action == MotionEvent.ACTION_UP) {
                val rect = anchorGlobalRect
                if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                    anchor.onDismiss.invoke()
                    return true
                }
            }
            super.onTouchEvent(event)
        } ?: false
    }

    companion object {
        // Maps a speed option index to its label.
        @JvmStatic
        fun speedLabel(index: Int): String =
            when (index) {
                4 -> ResourceHelper4.getStringRes(R.string.b4l)
                3 -> ResourceHelper4.getStringRes(R.string.b4k)
                2 -> ResourceHelper4.getStringRes(R.string.b4h)
                1 -> ResourceHelper4.getStringRes(R.string.b4i)
                0 -> ResourceHelper4.getStringRes(R.string.b4j)
                else -> ResourceHelper4.getStringRes(R.string.b4h)
            }
    }
}
