/*
 * A PowerList that starts with no item animator and attaches one either on request or after a
 * 3-second delay. It shows a hint decoration over the first SkylightHighlightsItem, capping total
 * shows through a shared counter store. updateDecoration does nothing until
 * showHighlightDecoration has attached the decoration, so that call must come first. On touch, it
 * keeps a BasePager parent from stealing drags and reschedules a shared idle task on every press.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsItem

class SkylightView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    PowerList(context, attrs, defStyleAttr) {

    private val animator: ItemAnimatorImpl by lazy {
        ItemAnimatorImpl()
    }
    /**
     * When false (below Lollipop), touch interception and parent locking are skipped and the
     * superclass handles everything.
     */
    private val interceptEnabled: Boolean by lazy {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }
    /**
     * Checks itemAnimator again when it runs, so an animator already set by enableAnimator during
     * the delay is not replaced.
     */
    private val animatorRunnable: Runnable by lazy {
        Runnable {
            if (itemAnimator == null) {
                itemAnimator = animator
                Logger.info("SkylightList", "  delay itemAnimator = animator")
            }
        }
    }
    /**
     * Resolved once on first use, so if the parent is not a BasePager at that moment, this stays
     * null for the life of the view.
     */
    private val viewPagerParent: BasePager? by lazy {
        parent as? BasePager
    }
    private val decoration: TopItemHintDecoration by lazy {
        TopItemHintDecoration()
    }
    /**
     * Whether the decoration is currently added to the list; updateDecoration acts only while this
     * is true.
     */
    private var decorationAttached: Boolean = false
    /**
     * Once true, showHighlightDecoration returns early for this instance, whether the hint was
     * shown or the cap was reached.
     */
    private var decorationChecked = false
    /**
     * Guards against registering adapterObserver twice on the same adapter.
     */
    private var observerRegistered = false
    private val adapterObserver = SkylightDataObserver(this)
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val taskRunnable: SkylightIdleTask = SkylightIdleTask.INSTANCE

    init {
        Logger.info("SkylightList", "SkylightList init")
        // Starting without an animator means item changes are not animated until enableAnimator or
        // the delayed runnable sets one.
        itemAnimator = null

        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    fun enableAnimator() {
        if (itemAnimator == null) {
            itemAnimator = animator
            Logger.info("SkylightList", " itemAnimator = animator")
        }
    }

    fun scheduleAnimator() {
        if (itemAnimator == null) {
            // Each call posts another copy; the null check inside the runnable turns later copies
            // into no-ops.
            HandlerHook.viewPostDelay(this, animatorRunnable, 3000L)
        }
    }

    fun updateDecoration() {
        if (!decorationAttached) {
            return
        }
        val adapter = adapter as? HighlightAdapter ?: return
        // Null both when items is null and when indexOfFirst gives -1, because takeIf on a null
        // Int? also yields null.
        val targetPosition =
            adapter.items?.indexOfFirst { item -> item is SkylightHighlightsItem }.takeIf { it != -1 }
        // With no target left, the decoration is removed. decorationChecked is already true, so
        // showHighlightDecoration will not add it back in this instance.
        if (targetPosition == null) {
            removeItemDecoration(decoration)
            decorationAttached = false
            return
        }
        // For example, items [story, highlights, ...] give target 1, and the decoration is redrawn
        // at that position.
        decoration.updateTarget(targetPosition, context)
        invalidateItemDecorations()
    }

    fun showHighlightDecoration() {
        if (SettingPairE.flag != 1 || !ClientSettings.enabled()) {
            return
        }
        if (decorationChecked) {
            return
        }
        val adapter = adapter as? HighlightAdapter ?: return
        val targetPosition =
            adapter.items?.indexOfFirst { item -> item is SkylightHighlightsItem }?.takeIf { it != -1 }
                ?: return
        val showTimesStore = SettingPairE.showTimesStore
        // The hint is shown at most a limited number of times in total
        if (showTimesStore.getInt("total_show_times_v2", 0) > 5) {
            // Marks the view as checked so later calls skip reading the store.
            decorationChecked = true
            return
        }
        if (!observerRegistered) {
            adapter?.registerAdapterDataObserver(adapterObserver)
            observerRegistered = true
        }
        // Removing first keeps the decoration from being added twice if it is already attached.
        removeItemDecoration(decoration)
        decoration.updateTarget(targetPosition, context)
        // The count is incremented before the decoration is added, so every attach counts toward
        // the cap.
        val showTimes = showTimesStore.getInt("total_show_times_v2", 0)
        showTimesStore.putInt("total_show_times_v2", showTimes + 1)
        addItemDecoration(decoration)
        decorationAttached = true
        decorationChecked = true
    }


    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Every MOVE is taken from the children, so a child that got the DOWN receives a CANCEL
        // and the list handles the drag.
        if (interceptEnabled
            && event != null
            && event.action == MotionEvent.ACTION_MOVE
        ) {
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ALogger.log("SkylightList onSizeChanged= $w,$h,$oldw,$oldh")
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // This runs on all API levels: each press cancels the pending idle task, records state 5
        // and re-posts the task, so it fires 3000 ms after the latest press.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            mainHandler.removeCallbacks(taskRunnable)
            SkylightController.trackState.recordState(5)
            ViewUtils.postDelayed(3000, mainHandler, taskRunnable)
        }
        if (!interceptEnabled || event == null) {
            return super.onTouchEvent(event)
        }
        // DOWN and MOVE stop the BasePager parent from intercepting; UP and CANCEL let it
        // intercept again.
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> viewPagerParent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> viewPagerParent?.requestDisallowInterceptTouchEvent(false)
        }


        return super.onTouchEvent(event)
    }
}
