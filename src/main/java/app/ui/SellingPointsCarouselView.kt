/*
 * A vertical ticker that shows showNum selling-point rows at once and moves them up one row at a
 * time, wrapping around the item list. bind copies a group's items and sizes, then builds showNum
 * + 1 rows, the last being the spare that scrolls in next. start fades the view in and posts the
 * first tick to CarouselHandler on the main looper. Each tick recycles the top row, appends the
 * next item, animates every row up and reschedules itself while playing is true. stop clears
 * pending ticks and the running animator, and reset releases every row and removes the view from
 * its parent.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsGroup
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.math.min

class SellingPointsCarouselView(context: Context) : FrameLayout(context, null, 0) {
    val container: LinearLayout
    /**
     * Pool of rows taken off the top by a tick or cleared by bind; addItemView reuses these before
     * it creates a new view.
     */
    val recycled: java.util.LinkedList<SeaPdpSellingPointsTextView>

    var listener: SellingPointsBinder? = null
    var sellingPointsGroup: SeaPdpSellingPointsGroup? = null

    var attached: Boolean = false
    /**
     * Index into items of the top visible row. A tick advances it by one, wrapping through
     * indexAt.
     */
    var currentIndex: Int = 0
    val items: MutableList<SeaPdpSellingPointsItem> = mutableListOf()

    /**
     * Number of visible rows. The container holds one row more than this.
     */
    var showNum: Int = 1
    var stayTime: Long = 3000
    var animDuration: Long = 500
    var viewHeight: Int = defaultViewHeight

    /**
     * Cleared by stop. The handler checks it before running a tick and again before posting the
     * next one, so a stopped carousel does not reschedule itself.
     */
    @Volatile var playing: Boolean = false
    /**
     * Set by bind so that the next start passes the first showNum rows to the listener exactly
     * once.
     */
    var pendingBind: Boolean = true
    val carouselHandler: CarouselHandler

    var itemHeightWithSpace: Int = 0
    /**
     * Set by bind because the rows it builds are already in place. The first tick then only
     * animates and does not rotate a row.
     */
    var skipFirstShift: Boolean = true

    /**
     * Kept so that stop can end or cancel the tick animation that is in flight.
     */
    var currentAnimator: AnimatorSet? = null

    class CarouselHandler(carouselView: SellingPointsCarouselView) : BPEAHandler(Looper.getMainLooper()) {
        /**
         * A weak reference, so pending messages on the main looper do not keep a discarded view
         * alive; a cleared reference ends the tick.
         */
        val viewRef: WeakReference<SellingPointsCarouselView> = WeakReference(carouselView)
        override fun handleMessage(message: Message) {
            TraceLogger.begin("SeaPdpSellingPointsVerticalCarouselView\$CarouselHandler@1c15.handleMessage")
            super.handleMessage(message)

            val container = viewRef?.get() ?: run {
                TraceLogger.end("SeaPdpSellingPointsVerticalCarouselView\$CarouselHandler@1c15.handleMessage")
                return
            }
            // Only message 1 is a tick. No tick runs when the view is detached, stopped, or has no
            // more items than visible rows, because nothing would scroll in.
            if (message.what != 1 || !container.attached || !container.playing || container.items.size <= container.showNum) {
                TraceLogger.end("SeaPdpSellingPointsVerticalCarouselView\$CarouselHandler@1c15.handleMessage")
                return
            }

            fun shift() {
                // The previous tick left every row shifted up by itemHeightWithSpace. This rotates
                // them: drop the top row into the pool, advance the index, and append the next
                // item at the bottom.
                if (!container.skipFirstShift) {
                    container.currentIndex = container.indexAt(1)
                    container.container.getChildAt(0)?.also { child ->
                        ViewUtils5.detachFromParent(child, container.container)
                        if (child is SeaPdpSellingPointsTextView) {
                            container.recycled.add(child)
                        }
                    }
                    // Puts the remaining rows back at rest, because they would otherwise keep the
                    // previous tick's offset and fade.
                    val childCount = container.container.childCount
                    for (i in 0 until childCount) {
                        container.container.getChildAt(i)?.also {
                            ViewUtils5.setTranslationY(it, 0.0f)
                            ViewUtils5.setAlpha(it, 1.0f)
                        }
                    }
                    // With currentIndex already advanced, indexAt(showNum) is the item after the
                    // last visible one. For example, with 5 items, showNum 2 and a new
                    // currentIndex of 4, it is item 1.
                    container.addItemView(container.items.getOrNull(container.indexAt(container.showNum)))
                } else {
                    container.skipFirstShift = false
                }

                // every row moves up one slot; the top row fades out and the bottom row fades in
                val animators = mutableListOf<Animator>()
                val childCount = container.container.childCount
                for (i in 0 until childCount) {
                    val child = container.container.getChildAt(i)
                    if (child != null) {
                        animators.add(ObjectAnimator.ofFloat(child, "translationY", 0.0f, -container.itemHeightWithSpace.toFloat()).apply {
                            interpolator = SellingPointsCarouselView.interpolator
                            duration = container.animDuration
                        })
                        // Index 0 is checked first, so a lone row only fades out. Middle rows are
                        // forced to full opacity.
                        when (i) {
                            0 -> {
                                animators.add(ObjectAnimator.ofFloat(child, "alpha", 1.0f, 0.0f).apply {
                                    interpolator = SellingPointsCarouselView.interpolator
                                    duration = container.animDuration
                                })
                            }
                            container.container.childCount - 1 -> {
                                animators.add(ObjectAnimator.ofFloat(child, "alpha", 0.0f, 1.0f).apply {
                                    interpolator = SellingPointsCarouselView.interpolator
                                    duration = container.animDuration
                                })
                            }
                            else -> {
                                ViewUtils5.setAlpha(child, 1.0f)
                            }
                        }
                    }
                }

                AnimatorSet().apply {
                    playTogether(animators)
                    duration = container.animDuration
                }.also {
                    it.start()
                    container.currentAnimator = it
                }
                // The next tick waits for this animation plus the stay time; with the defaults
                // that is 500 + 3000 = 3500 ms.
                val nextStay = container.animDuration + container.stayTime
                if (container.playing) {
                    this@CarouselHandler.sendEmptyMessageDelayed(1, nextStay)
                }

                // The bottom row is the one just scrolling in. It is passed to the listener with
                // the same index it was filled from, and nothing is sent when that index is -1.
                val tail = container.container.let {
                    it.getChildAt(it.childCount - 1)
                }
                tail?.let {
                    val index = container.indexAt(container.showNum)
                    val item = container.items.getOrNull(index) ?: return@let
                    container.listener?.bindSellingPoint(it, index, item)
                }
                TraceLogger.end("SeaPdpSellingPointsVerticalCarouselView\$CarouselHandler@1c15.handleMessage")
            }

            shift()
        }
    }

    init {
        // The rows live in this vertical LinearLayout, inset by the fixed companion margins.
        container = LinearLayout(context).apply {
            val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = SellingPointsCarouselView.marginStart
                marginEnd = SellingPointsCarouselView.marginEnd
            }
            ViewUtils5.setLayoutParams(this, params)
            orientation = LinearLayout.VERTICAL
        }
        recycled = LinkedList()
        carouselHandler = CarouselHandler(this)
        addView(container)
        // Lets the row container draw outside this frame's bounds.
        clipChildren = false
        val previous = visibility
        // Starts invisible so that start runs its fade-in; each visibility change is reported to
        // VisibilityTracker together with the previous value.
        visibility = View.INVISIBLE
        VisibilityTracker.onVisibilityChanged(previous, View.INVISIBLE, this)
    }

    fun addItemView(item: SeaPdpSellingPointsItem?) {
        // A pooled row may still carry an animation's offset and fade, so both are reset before
        // reuse. A new view is built only when the pool is empty.
        val child = recycled.takeIf { it.isNotEmpty() }?.removeAt(0)?.also {
            it.translationY = 0.0f
            it.alpha = 1.0f
        } ?: run {
            SeaPdpSellingPointsTextView(container.context).apply {
                SeaPdpSellingPointsTextView.setPaddingAndCornerRadius(this, 0, 0.0f, 5)
            }
        }
        // The item can be null when indexAt returns -1 or is out of range; the row is still added.
        child.bindSellingPoint(item)
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                viewHeight
        ).apply {
            bottomMargin = SellingPointsCarouselView.bottomMargin
        }
        container.addView(child, params)
    }

    /**
     * Wraps the offset around the list. For example, with currentIndex 4, offset 2 and 5 items the
     * result is 6 % 5 = 1, and an empty list gives -1.
     */
    fun indexAt(offset: Int): Int {
        val size = items.size
        return if (size <= 0) {
            -1
        } else {
            (currentIndex + offset) % size
        }
    }

    /**
     * Tears the view down for discard: it drops the listener and group, clears item spans, stops
     * hard, strips text and backgrounds from every row, empties the pool and detaches from the
     * parent. Failures after stop are swallowed.
     */
    fun reset() {
        listener = null
        sellingPointsGroup = null
        items.forEach {
            it.textSpan = null
        }
        items.clear()
        stop(this, false, true)
        try {
            for (i in 0 until container.childCount) {
                container.getChildAt(i)?.also {
                    (it as? SeaPdpSellingPointsTextView)?.let { child ->
                        child.text = null
                        child.background?.callback = null
                        child.background = null
                    }
                }
            }
            ViewUtils5.removeAllViews(container)
            recycled.forEach {
                it.text = null
                it.background?.callback = null
                it.background = null
            }
            recycled.clear()
            (parent as? ViewGroup)?.let {
                ViewUtils5.removeFromParent(this, it)
            }
        } catch (e: Throwable) {
            // failures while releasing views are ignored
        }
    }

    /**
     * Does nothing unless attached and not already playing. A hidden view slides up from
     * translationOffset while fading in.
     */
    fun start() {
        if (!attached || playing) {
            return
        }
        playing = true
        var animating = false
        if (visibility != View.VISIBLE) {
            animating = true
            AnimatorSet().apply {
                playTogether(
                        ObjectAnimator.ofFloat(this@SellingPointsCarouselView, "translationY", translationOffset, 0.0f).apply {
                            interpolator = SellingPointsCarouselView.interpolator
                            duration = animDuration
                        },
                        ObjectAnimator.ofFloat(this@SellingPointsCarouselView, "alpha", 0.0f, 1.0f).apply {
                            interpolator = SellingPointsCarouselView.interpolator
                            duration = animDuration
                        }
                )
                duration = 500
            }.start()
            val previous = visibility
            visibility = View.VISIBLE
            VisibilityTracker.onVisibilityChanged(previous, View.VISIBLE, this)
        }
        if (items.size > showNum) {
            if (playing) {
                // When the fade-in runs, the first tick waits an extra 500 ms, the fixed length of
                // that fade. With the default stay of 3000 ms it comes at 3500 ms.
                carouselHandler.sendEmptyMessageDelayed(1, (if (animating) stayTime + 500 else stayTime))
            }
        }
        // Runs once after each bind, passing every initially visible row with its item index to
        // the listener.
        if (pendingBind) {
            pendingBind = false
            for (i in 0 until showNum) {
                container.getChildAt(i)?.also {
                    val idx = indexAt(i)
                    val props = items.getOrNull(idx) ?: return@also
                    listener?.bindSellingPoint(it, idx, props)
                }
            }
        }
    }

    /**
     * Returns false, and changes nothing, when the group equals the one already bound. Otherwise
     * it rebuilds the rows and returns true, including for an empty group, which leaves no rows.
     */
    fun bind(group: SeaPdpSellingPointsGroup, animate: Boolean, callback: (Int) -> Unit): Boolean {
        if (group == sellingPointsGroup) {
            return false
        }
        sellingPointsGroup = group

        // The hard stop cancels any animation in place before the rows are moved into the pool.
        stop(this, isHiding = false, isHardReset = true)
        val childView = container
        val recycledList = recycled
        while (childView.childCount > 0) {
            val child = childView.getChildAt(0)
            ViewUtils5.removeFromParent(child, childView)
            if (child is SeaPdpSellingPointsTextView) {
                recycledList.add(child)
            }
        }
        pendingBind = true
        skipFirstShift = true
        currentIndex = 0
        items.clear()
        group.sellingPoints?.also {
            items.addAll(it.toList())
        }

        if (items.isEmpty()) {
            return true
        }

        // With items present the lower bound is 1. For example, showNum 10 with 4 items clamps to
        // 4, which leaves nothing to scroll, and a missing showNum gives 1.
        val minSize = min(1, items.size)
        showNum = group.showNum?.let {
            MathUtils8.clamp(it, minSize, items.size)
        } ?: minSize
        // Missing or non-positive timings and heights fall back to 3000 ms, 500 ms and
        // defaultViewHeight.
        stayTime = group.stayTime?.takeIf {
            it > 0
        } ?: 3000
        animDuration = group.animDuration?.takeIf {
            it > 0
        } ?: 500
        viewHeight = group.viewHeight?.takeIf {
            it > 0
        }?.let {
            it.dp2Px().toIntPx()
        } ?: defaultViewHeight

        val previous = visibility
        visibility = View.INVISIBLE
        VisibilityTracker.onVisibilityChanged(previous, View.INVISIBLE, this)
        // the visible rows plus one more that scrolls in next
        for (i in 0..showNum) {
            addItemView(items.getOrNull(indexAt(i)))
        }
        // Posted to the container so that the callback gets the height after the new rows are laid
        // out; start runs only after that callback.
        HandlerHook.viewPost(container, Runnable {
            callback(container.height)
            if (animate) {
                start()
            }
        })
        return true
    }

    /**
     * A soft stop ends the running animation, so the rows finish at their final positions instead
     * of halfway.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop(this, isHiding = false, isHardReset = false)
    }

    companion object {
        @JvmField val marginStart: Int = 16.dp2Px().toIntPx()
        @JvmField val marginEnd: Int = 108.dp2Px().toIntPx()
        @JvmField val bottomMargin: Int = 8.dp2Px().toIntPx()
        @JvmField val translationOffset: Float = 20.dp2Px()

        @JvmField val interpolator = CarouselInterpolator()
        @JvmField val defaultViewHeight: Int = 22.dp2Px().toIntPx()

        @JvmStatic
        fun stop(view: SellingPointsCarouselView, isHiding: Boolean = false, isHardReset: Boolean = false) {
            view.playing = false
            view.currentAnimator?.removeAllListeners()
            if (isHardReset) {
                view.currentAnimator?.cancel()
            } else {
                view.currentAnimator?.end()
            }
            view.currentAnimator = null
            view.carouselHandler.removeCallbacksAndMessages(null)
            if (isHiding && view.visibility != View.GONE) {
                val previous = view.visibility
                view.visibility = View.GONE
                VisibilityTracker.onVisibilityChanged(previous, View.GONE, view)
            }
        }
    }
}
