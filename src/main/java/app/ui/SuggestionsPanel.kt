/*
 * Drives a floating panel that lists suggestion actions in a vertical RecyclerView over a rounded,
 * theme-colored background. Once the view is created, the list and background are wired up.
 * syncState feeds each state's action list to the adapter, and a click forwards the item's text
 * and action to onActionItemClickListener. Show and hide return fade-and-scale animator sets that
 * run between 80% and full size. applyAlignment pins the root view to the start, center or end,
 * with side margins chosen for each alignment.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class SuggestionsPanel : AbstractComponentHolder<DefaultLongPressViewProtocolState, DefaultLongPressViewProtocolMutations>() {

    private val startMargin by lazyNone { DimensionUtils2.toPx(9) }
    private val endMargin by lazyNone { DimensionUtils2.toPx(4) }
    val verticalMargin: Int by lazyNone { DimensionUtils2.toPx(9) }

    override val layoutRes: Int = R.layout.dqc

    private val recyclerView by unsafeLazy { adapterView.findViewById<RecyclerView>(R.id.c9s) }
    private val backgroundView by unsafeLazy { adapterView.findViewById<View>(R.id.d4e) }

    private val adapter by unsafeLazy {
        RecyclerAdapter<DefaultSuggestionActionBinder>(
            actionClickListener = { item ->
                onActionItemClickListener.invoke(item.text, item.action)
            }
        )
    }

    /**
     * Read from adapterView on each access, so it is only usable once adapterView exists.
     */
    val hostContext: Context get() = adapterView.context


    override fun itemHidden(
        view: View,
        state: DefaultLongPressViewProtocolState,
        callback: ComponentAnimationCallback
    ): Animator {
        // Both paths share this, so the view always ends GONE and the callback always fires,
        // whether or not the hide is animated.
        val onEnd = {
            view.visibility = View.GONE
            callback.onAnimationEnd()
        }
        val animatorSet = AnimatorSet()
        if (view.visibility == View.VISIBLE) {
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f)
            )
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            animatorSet.interpolator = MotionInterpolators.standard()
            return animatorSet
        }
        // 已不可见时不做动画，直接结束
        onEnd()
        // The returned set is empty and is never started here. onEnd has already run, so the view
        // is GONE and the callback is done.
        return animatorSet
    }

    override fun itemShown(
        view: View,
        state: DefaultLongPressViewProtocolState,
        callback: ComponentAnimationCallback
    ): Animator {
        val onEnd = {
            callback.onAnimationEnd()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
            ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f)
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        // The view turns visible only when the animation begins, at alpha 0, so it never appears
        // at full opacity before fading in.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })
        animatorSet.interpolator = MotionInterpolators.standard()
        return animatorSet
    }

    override fun applyAlignment(alignment: AlignmentMode) {
        // Returns silently when there is no root view or its params are not
        // FrameLayout.LayoutParams.
        val view = rootView ?: return
        val layoutParams = view.layoutParams as? FrameLayout.LayoutParams ?: return
        layoutParams.gravity = when (alignment) {
            AlignmentMode.START -> Gravity.START
            AlignmentMode.CENTER -> Gravity.CENTER_HORIZONTAL
            AlignmentMode.END -> Gravity.END
        }
        when (alignment) {
            // START passes startMargin first and END passes endMargin third; every other filled
            // slot uses verticalMargin. All of these are 9 before conversion, except endMargin at
            // 4. The null arguments and the trailing true are passed through unchanged.
            AlignmentMode.START -> layoutParams.applyMargins(hostContext, startMargin, null, verticalMargin, null, true)
            AlignmentMode.CENTER -> layoutParams.applyMargins(hostContext, verticalMargin, null, verticalMargin, null, true)
            AlignmentMode.END -> layoutParams.applyMargins(hostContext, verticalMargin, null, endMargin, null, true)
        }
        view.applyLayoutParams(layoutParams)
    }

    override fun syncState(adapterState: DefaultLongPressViewProtocolState) {
        // 通过 actionList 同步状态
        adapter.submitActions(adapterState.actionList)
    }
    override fun onViewCreated() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        val drawable = ShapeDrawable()
        val radius = 12.dpToPx().toFloat()
        // Eight equal values give all four corners the same x and y radius of 12 dp. When the
        // theme attribute cannot be resolved, the paint falls back to -1, which as an ARGB int is
        // opaque white.
        drawable.shape = RoundRectShape(FloatArray(8) { radius }, null, null)
        val paint: Paint = drawable.paint
        paint.color = resolveAttrColor(R.attr.c2, hostContext) ?: -1
        backgroundView.background = drawable
    }
}
