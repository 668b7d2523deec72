/*
 * Drives autoplay for a RecyclerView of search results. It keeps a sorted set of attached
 * DetectTargets, and checkLogic turns the current scroll state into a selection handed to the
 * autoplay provider. Construction wires up a lifecycle observer, an event-bus subscriber, a child
 * attach listener that fills sortedItems and clears cachedItems, and a scroll listener. checkLogic
 * must run on the main thread; it rebuilds cachedItems only when cleared, consumes scrollDistance,
 * asks itemSelector what to play, and compares the answer with lastResult to avoid resubmitting.
 * isAtEnd is a standalone helper that tells whether the last adapter item is visible.
 */
package app.ui

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.model.dataproviders.neo.SearchListAutoplayObserver
import java.lang.ref.WeakReference
import java.util.TreeSet
import kotlin.math.abs

class SearchListAutoplay(
    @JvmField
    val lifecycleOwner: LifecycleOwner,
    @JvmField
    val recyclerView: RecyclerView,
    @JvmField
    val itemSelector: ItemSelector,
    autoPlayProvider: AutoPlayProvider,
    autoplayGate: SearchAutoplayGate
) {

    /**
     * Its sign picks the scan direction in checkLogic: zero or positive uses
     * CONSUME_FROM_TOP_TO_BOTTOM, and negative uses the reverse.
     */
    @JvmField
    var scrollOffset: Int = 0

    /**
     * Read and reset to zero by each checkLogic call that gets past the layout manager check; its
     * absolute value is passed to the selector.
     */
    @JvmField
    var scrollDistance: Int = 0

    /**
     * Null means stale: attach and detach clear it, and checkLogic then rebuilds it from
     * sortedItems and re-pairs the items.
     */
    @JvmField
    var cachedItems: List<DetectTarget>? = null

    @Volatile
    @JvmField
    var pendingJob: PendingJob? = null

    @JvmField
    val autoPlayProvider: AbstractAutoPlayProvider = autoPlayProvider

    @JvmField
    val autoplayGate: AutoplayGate = autoplayGate

    @JvmField
    val selfRef: WeakReference<SearchListAutoplay> = WeakReference(this)

    /**
     * True when the flag value equals 1; it makes every qualifying attach schedule a check through
     * autoplayGate.
     */
    @JvmField
    val legacyMode: Boolean = (GateFlagA2F.flag.value as Number).toInt() == 1

    @JvmField
    val chunkListener: ChunkResponseListener = ChunkResponseListener(this)

    init {
        lifecycleOwner.lifecycle.addObserver(SearchListAutoplayObserver(this))
    }

    @JvmField
    val sortedItems = TreeSet<DetectTarget>()

    /**
     * The last selection passed toward the provider, or empty after a reset; it is used to skip a
     * repeated selection that is already playing.
     */
    @JvmField
    var lastResult: List<ListItem> = emptyList()

    init {
        EventBus.subscribe("js_event_ecom_card_chunk_response_event", chunkListener)
        recyclerView.addOnChildAttachStateChangeListener(ChildAttachListener(this))
        recyclerView.addOnScrollListener(FeedScrollListener(this))

        FragmentDeque<Any>(3)
    }

    fun checkLogic(forceRefresh: Boolean, action: PlayTriggerAction) {
        val f = autoplayGate.isEnabled()
        if (f && (GateFlagA2E.flag.value as Number).toInt() == 1) {
            return
        }

        // The setting is read once and cached while the value is negative; a value of 1 lets
        // checks run even when the list is GONE.
        if (PositionHolder.cachedIndex < 0) {
            PositionHolder.cachedIndex =
                SettingsManager2.primaryProvider()
                    .getIntValue(31744, 0, "search_autoplay_fix_from_detail", true)
        }

        if (PositionHolder.cachedIndex != 1 && recyclerView.windowVisibility == View.GONE) {
            return
        }

        System.nanoTime()

        // Off the main thread the call is reported and dropped, because everything below reads
        // views and unsynchronized fields.
        if (Looper.getMainLooper().thread != ViewUtils5.currentThread()) {
            SearchExceptionReporter.report(
                LogCategory.COMMON,
                LogModule.AUTOPLAY,
                null,
                "checkLogic() is not called on main thread",
                MapUtilsKt.emptyMap(),
                MapUtilsKt.emptyMap(),
                "search"
            )
            return
        }
        val primaryItems = PlayMetrics()
        primaryItems.beginTimeMillis = System.currentTimeMillis()

        val myItems: List<DetectTarget> = this.cachedItems
            ?: run {
                val myItems2Mutable = ArrayList<DetectTarget>()
                val activityResultRegistry = HashMap<Int, DetectTarget>()
                val playableSlots = HashSet<VideoPlayable>()
                val slots = HashSet<PlayableSlot>()
                var i2 = 0

                // Iteration follows the TreeSet's ordering, and each item with layout index 0
                // starts a new row counter: for example, indexes 0,1,0,1 give rows 1,1,2,2.
                sortedItems.forEach { myItems2 ->
                    myItems2Mutable.add(myItems2)

                    playableSlots.add(myItems2.playable)

                    val pos = myItems2.layoutParams.index
                    if (pos == 0) {
                        i2++
                    }
                    slots.add(PlayableSlot(myItems2.playable, i2, pos))

                    // Items sharing the same top edge are paired with each other
                    val key = myItems2.bounds.top
                    val prev = activityResultRegistry[key]
                    if (prev != null) {
                        myItems2.pairedItem = prev
                        prev.pairedItem = myItems2
                    } else {
                        myItems2.pairedItem = null
                        activityResultRegistry[key] = myItems2
                    }
                }
                this.cachedItems = myItems2Mutable
                // The rebuilt snapshot is announced either as row and index slots or as a plain
                // set of playables, depending on the option.
                if (SearchPlayerPrepareNextOpt.isEnabled()) {
                    autoPlayProvider.updateSlots(slots)
                } else {
                    autoPlayProvider.loadListener?.handleEvent(
                        FullDataIntent(playableSlots)
                    )
                }

                myItems2Mutable
            }

        System.nanoTime()

        val layoutManager = recyclerView.layoutManager
        // This return comes after the cache and provider updates above, so those updates happen
        // for any layout manager.
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        val dy = scrollDistance
        scrollDistance = 0

        // No room to scroll up means the list sits at its top, so HIT_TOP is used with distance 0
        // and source "first".
        val playItem: List<ListItem>? = if (!recyclerView.canScrollVertically(-1)) {
            primaryItems.source = "first"
            itemSelector.getPlayables(HitRegion.HIT_TOP, recyclerView, myItems, 0)
        } else {
            if (scrollOffset >= 0) {
                primaryItems.source = "scroll"
                itemSelector.getPlayables(
                    HitRegion.CONSUME_FROM_TOP_TO_BOTTOM,
                    recyclerView,
                    myItems,
                    abs(dy)
                )
            } else {
                primaryItems.source = "scroll"
                itemSelector.getPlayables(
                    HitRegion.CONSUME_FROM_BOTTOM_TO_TOP,
                    recyclerView,
                    myItems,
                    abs(dy)
                )
            }
        }

        // With the option on, a null or empty selection clears playback and lastResult; with it
        // off, null returns and an empty selection falls through doing nothing.
        if (playItem == null || playItem.isEmpty()) {
            if (IntConfigIsOne5207.isOn()) {
                autoPlayProvider.submitItems(emptyList(), null)
                lastResult = emptyList()
                return
            }
            if (playItem == null) {
                return
            }
        }

        if (!playItem.isEmpty()) {
            // A forced check whose selection changed submits an empty list and clears lastResult
            // instead of the new items, which are left for a later call without forceRefresh.
            if (forceRefresh && playItem != lastResult) {
                autoPlayProvider.submitItems(emptyList(), null)
                lastResult = emptyList()
                return
            }
            val playExtraState = PlayExtraState(action)

            // Same selection with an item already playing: only refresh the listeners
            if (playItem == lastResult && playItem.any { (it as? DetectTarget)?.playable?.isPlaying() == true }) {
                if (FeatureFlags85.enabled) {
                    playItem.joinToString(",", "[", "]") { it.position.toString() }
                }
                if (InvertedBoolConfig1413.enabled) {
                    playItem.forEach {
                        (it as? DetectTarget)?.playable?.apply {
                            if (isPlaying()) {
                                setPlayerEventListener(playExtraState)
                            }
                        }
                    }
                }
                return
            }

            // This is recorded before submitting, so every path below, including the coroutine
            // one, counts as already handed on for the repeat check.
            lastResult = playItem

            System.nanoTime()
            val v58 = playItem.firstOrNull()
            if (v58 is DetectTarget) {
                v58.playable?.setPlayMetrics(primaryItems)
            }

            // Assumes every selected item is a DetectTarget; any other ListItem makes the cast
            // throw ClassCastException.
            val feedItemsList = playItem.map { (it as DetectTarget).playable }
            System.nanoTime()

            // A selection containing position 0 is submitted at once. Otherwise, connection types
            // 2 through 4 go through a coroutine tied to the lifecycle, and any other type is
            // submitted directly.
            val isPlayIndexFirst = playItem.any { it.position == 0 }
            if (isPlayIndexFirst) {
                autoPlayProvider.submitItems(
                    feedItemsList,
                    playExtraState
                )
                return
            }

            val networkType =
                TTNetInit.getEffectiveConnectionType()
            if (2 <= networkType && networkType < 5) {
                CoroutineLauncher2.launchInLifecycle(
                    lifecycleOwner,
                    EmptyCoroutineContext3,
                    CheckLogicV2Coroutine(this, feedItemsList, playExtraState, null)
                )
                return
            }

            autoPlayProvider.submitItems(feedItemsList, playExtraState)
            return
        }
    }

    companion object {
        /**
         * Example: 10 items with last visible position 9 gives true; an empty adapter, an unknown
         * layout manager or no visible item (-1) gives false.
         */
        @JvmStatic
        fun isAtEnd(view: RecyclerView): Boolean {
            val layoutManager = view.layoutManager ?: return false
            val itemCount = layoutManager.itemCount
            if (itemCount == 0) {
                return false
            }
            val lastVisiblePosition: Int
            if (layoutManager is LinearLayoutManager) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            } else {
                if (layoutManager !is StaggeredGridLayoutManager) {
                    return false
                }
                // For a staggered grid one position is collected per array slot, and the largest
                // one counts as the last visible.
                val positions = IntArray(layoutManager.LJJIII())
                layoutManager.LJIJJ(positions)
                lastVisiblePosition = positions.maxOrNull() ?: return false
            }
            return lastVisiblePosition != -1 && lastVisiblePosition >= itemCount - 1
        }
    }
}
