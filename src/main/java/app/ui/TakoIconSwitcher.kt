/*
 * Holds two screen-wide icons inside a scroll view that cannot be scrolled. playSlideAnimation
 * moves both icons by one screen width, in a direction read from a lazily built flag, while fading
 * the left icon out and an optional view in. The caller's start and end callbacks are attached as
 * listeners on the set. captureView snapshots a RecyclerView into a bitmap at once if its layout
 * is settled; otherwise it registers a LayoutChangeHandler on the view.
 */
package app.ui

import Y.AAListenerS315S0100000_19
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS535S0100000_8

class TakoIconSwitcher
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    private val screenWidthLazy = LazyFactory2.defer2(AwS535S0100000_8(context, 27))
    private val screenWidth: Int
        get() = (screenWidthLazy.getValue() as Number).toInt()

    private val directionLazy = LazyFactory2.defer2(AwS532S0100000_5(context, 6))
    var isReady: Boolean = true

    private val leftIcon: TuxIconView

    private val rightIcon: TuxIconView

    init {
        val view = View.inflate(context, R.layout.frd, this)
        view.findViewById<ScrollableHorizontalScrollView>(R.id.wgz).setScrollable(false)
        leftIcon = view.findViewById(R.id.wgv)
        // Both icons are exactly one screen wide, so a translation of one screen width moves an
        // icon fully out of its slot.
        leftIcon.layoutParams?.width = screenWidth
        rightIcon = view.findViewById(R.id.wgx)
        rightIcon.layoutParams?.width = screenWidth
    }

    fun playSlideAnimation(view: View?, duration: Long, onStart: () -> Unit, onEnd: () -> Unit) {
        // A true direction flag slides right and false slides left: with a 1080px screen, the
        // target translation is 1080 or -1080.
        val count = if (directionLazy.getValue() as Boolean) screenWidth else -screenWidth
        val animators = arrayListOf<Animator>()
        // Each icon animates from its current translation to the same target, so the two icons
        // move together.
        animators.add(ObjectAnimator.ofFloat(leftIcon, View.TRANSLATION_X, *FloatArray(1) { count.toFloat() }))
        animators.add(ObjectAnimator.ofFloat(leftIcon, View.ALPHA, 1.0f, 0.0f))
        animators.add(ObjectAnimator.ofFloat(rightIcon, View.TRANSLATION_X, *FloatArray(1) { count.toFloat() }))
        if (view != null) {
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f))
        }
        val animatorSet = AnimatorSet().apply {
            startDelay = 50L
            setDuration(duration)
            setInterpolator(AccelerateInterpolator2())
            playTogether(animators)
            addListener(AAListenerS315S0100000_19(onStart, 10))
            addListener(AAListenerS315S0100000_19(onEnd, 9))
        }

        animatorSet.start()
    }

    companion object {

        /**
         * 截图
         */
        @JvmStatic
        fun captureView(view: RecyclerView?, function: (Bitmap?) -> Unit) {
            view ?: return
            // A bitmap is taken only when the view has been laid out and has no pending layout
            // request, so the snapshot matches its current bounds.
            if (view.isLaidOut() && !view.isLayoutRequested()) {
                val bitmap = try {
                    BitmapUtils3.capture(view, Bitmap.Config.ARGB_8888)
                    } catch (e: Exception) {
                    // A failed capture is logged, and the callback still runs and receives null.
                    ViewUtils5.logError(e)
                    null
                    }
                function.invoke(bitmap)
                return
                }
            // Not laid out yet: capture once the layout pass has happened
            view.addOnLayoutChangeListener(
                LayoutChangeHandler(view, function, 0)
            )
        }
    }
}
