/*
 * Runs autoplay for the live cards of one RecyclerView. attachRecyclerView stores the list,
 * selector and target view id, registers a scroll listener and posts a task that sets ready. Drags
 * pause visible players, while idle or vertical scrolls call playBestVisible to pick one. An
 * onReady that arrives before ready only sets pendingReady, so the posted task plays later.
 * locateToTargetSubCard and playAweme scroll to a position and play it once layout settles.
 * currentPlayer is the shared choice, and whenever it changes the previous player gets
 * resumePlayback.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme

@SuppressLint("ResourceType")
open class SearchLivePlayController : PlaybackState5 {

    protected var positionResolver: PositionResolver? = null
    private var recyclerView: RecyclerView? = null
    protected var selector: PlayTargetSelector? = null
    /**
     * -1 makes each target use its holder's whole container view; any other value is looked up
     * with findViewById inside that container.
     */
    private var targetPosition = -1
    private var currentPlayer: VideoPlayable? = null
    protected var initialized = false
    /**
     * Set by onReady and startPlayback, cleared by deactivate, and reported by isActive.
     */
    private var active = false
    private var eventBus: PlaybackController? = null
    /**
     * Records an onReady call made before ready, so the posted ready task runs playBestVisible for
     * it.
     */
    private var pendingReady = false
    protected var ready = false
    /**
     * Time the ready task ran; playBestVisible measures the start delay from it. onReady resets it
     * to 0, which makes the measured delay the full clock value, so no duration is reported then.
     */
    private var readyStartTime = 0L
    private var playMetrics: PlayMetrics? = null
    /**
     * Lazy, so attachRecyclerView removes and re-adds the same instance and keeps one registration
     * across repeated attaches.
     */
    private val scrollListener = lazy<ScrollListenerBase> {
        object : ScrollListenerBase() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        playBestVisible()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        pauseVisible()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement picks again: any horizontal delta or a zero vertical
                // delta is ignored.
                if (dx != 0 || dy == 0) {
                    return
                }
                playBestVisible()
            }
        }
    }

    final override fun onAttached() {
    }

    final override fun onDetached() {
    }

    /**
     * Position -1 is retried as 0 with the callback dropped. Scrolling happens only when the list
     * is laid out with no layout pending; otherwise a layout listener takes over. Every path aims
     * at playAtPosition.
     */
    override fun locateToTargetSubCard(position: Int, cb: PlayCallback?) {
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("locateToTargetSubCard: ").append(position).append(", ")
                .append(recyclerView?.isLayoutRequested).append(':')
                .append(recyclerView?.isInLayout)
        )
        if(position == -1) {
            locateToTargetSubCard(0, null)
            return
        }
        recyclerView?.run {
            if (isLaidOut && !isLayoutRequested) {
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append("inside do on layout: ").append(position).append(", ")
                        .append(recyclerView?.isLayoutRequested).append(':')
                        .append(recyclerView?.isInLayout)
                )
                scrollToPositionWithOffset(requireNotNull(recyclerView), position, 0)
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append("after scroll to: ").append(position).append(", ")
                        .append(recyclerView?.isLayoutRequested).append(':')
                        .append(recyclerView?.isInLayout)
                )
                // Scrolling normally requests layout, so this second check usually fails and
                // LocateSubCardListener waits for the next layout; when it passes, play is posted
                // to run after the current work.
                recyclerView?.run {
                    if (isLaidOut && !isLayoutRequested) {
                        StringBuilderUtils.release(
                            StringBuilderUtils.newBuilder()
                                .append("after scroll to inside on layout: ").append(position).append(", ")
                                .append(recyclerView?.isLayoutRequested).append(':')
                                .append(recyclerView?.isInLayout)
                        )
                        recyclerView?.run {
                            HandlerHook.viewPost(this, Runnable { playAtPosition(position, cb) })
                        }
                    } else {
                        addOnLayoutChangeListener(LocateSubCardListener(position, cb, this@SearchLivePlayController))
                    }
                }
            } else {
                addOnLayoutChangeListener(LocateLayoutListener(position, cb, this@SearchLivePlayController))
            }
        }
        // Triggers the layout the listeners wait for; inside a layout pass, forceLayout only marks
        // the view instead of asking for a new pass.
        recyclerView?.run {
            if(isInLayout) {
                forceLayout()
            } else {
                requestLayout()
            }
        }
    }

    /**
     * With a current player it seeks that player to 150 and never picks a new one; without one it
     * either defers until ready or clears the timestamp and picks the best visible target.
     */
    final override fun onReady() {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("is ready:").append(ready))
        active = true
        currentPlayer?.run {
            seekTo(150, null)
        } ?: run {
            if(!ready) {
                pendingReady = true
                return
            }
            pendingReady = false
            readyStartTime = 0L
            playBestVisible()
        }
    }

    final override fun attachRecyclerView(
        recyclerView: RecyclerView,
        selector: PlayTargetSelector?,
        position: Int,
        selectBest: Boolean
    ) {
        this.recyclerView = recyclerView
        this.selector = selector
        targetPosition = position
        // Removing first stops a repeated attach from adding the listener twice.
        this.recyclerView?.removeOnScrollListener(scrollListener.value)
        this.recyclerView?.addOnScrollListener(scrollListener.value)
        recyclerView.run {
            // Posted, so ready turns true only after the work queued ahead of it, such as the
            // first layout. It plays if an earlier onReady was deferred or the caller asked for
            // the best target.
            HandlerHook.viewPost(this@run, Runnable {
                ready = true
                if (pendingReady || selectBest) {
                    readyStartTime = System.currentTimeMillis()
                    playBestVisible()
                }
            })
        }
        // When this config is nonzero the player is dropped here, and playBestVisible never adopts
        // an already-playing one.
        if(ConfigHolder50.value.value != 0) {
            currentPlayer = null
        }
    }

    override fun deactivate() {
        // Before the ready task has run this does nothing, and pendingReady is left as it is.
        if(!ready) return
        active = false
        pendingReady = false
        currentPlayer?.resumePlayback()
    }

    final override fun setEventBus(eventBus: PlaybackController) {
        this.eventBus = eventBus
    }

    fun startPlayback() {
        active = true
        // Proceeds when there is no event bus or it reports idle; only an explicit false blocks.
        // Missing metrics default to source "unknown".
        if(eventBus?.isIdle() != false) {
            currentPlayer?.setPlayMetrics(playMetrics ?: PlayMetrics().apply {
                source = "unknown"
            })
            currentPlayer?.seekTo(150, null)
        }
    }

    open fun playBestVisible() {
        // Only a LinearLayoutManager yields candidates, namely visible positions whose holders are
        // VideoPlayable; any other manager, an empty range or no list gives an empty list and the
        // early return below.
        val feedRecommendTargets: List<PlayTarget> = recyclerView?.layoutManager?.let {
            if(it is LinearLayoutManager) {
                val first = it.findFirstVisibleItemPosition()
                val last = it.findLastVisibleItemPosition()
                if (first != -1 && last != -1 && last >= first) {
                    (first..last).mapNotNull { position ->
                        recyclerView?.findViewHolderForAdapterPosition(position) as? VideoPlayable?
                    }
                } else emptyList()
            } else emptyList()
        }?.run {
            map {
                PlayTarget(
                    player = it, view = requireNotNull(it.getContainerView()).let { v ->
                        if(targetPosition == -1) {
                            v
                        } else {
                            v.findViewById<View>(targetPosition)
                        }
                    }
                )
            }
        } ?: emptyList()
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("find item in recycler view ").append(feedRecommendTargets.size)
        )
        if (feedRecommendTargets.isEmpty()) return
        // At the list start the first visible target wins without consulting the selector;
        // elsewhere selector must be set, and a null selection stops here.
        val myPlayTarget = if(RecyclerViewScrollUtils.isAtStart(recyclerView, false)) {
            ListProtector.get(feedRecommendTargets, 0) as PlayTarget
        } else {
            selector!!.select(feedRecommendTargets) ?: return
        }
        val player = myPlayTarget.player
        // If the chosen player is already current or none is set, a true isPlayerMuted, or
        // isPlaying when that is null, counts as already playing: it is adopted when the config is
        // 0 and nothing restarts.
        if (player == currentPlayer || currentPlayer == null) {
            if (player.isPlayerMuted() ?: player.isPlaying()) {
                if(currentPlayer != player && ConfigHolder50.value.value == 0) {
                    currentPlayer = player
                }
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("active target is ").append(myPlayTarget.player)
                )
                return
            }
        }
        if (currentPlayer != myPlayTarget.player) {
            currentPlayer?.resumePlayback()
            currentPlayer = myPlayTarget.player
        }
        startPlayback()
        // Example: ready at t and playback started at t + 400 ms reports 400; at t + 1500 ms
        // nothing is reported.
        val playingTime = System.currentTimeMillis() - readyStartTime
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("calculate play time ").append(playingTime)
        )
        // Only report when playback started within a second of becoming ready
        if (playingTime > 1000) {
            return
        }
        PlayDurationRecorder(playingTime).report()
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("active target is ").append(myPlayTarget.player)
        )
    }

    /**
     * Switches currentPlayer without starting playback, then sends the player of the holder
     * CardStateLookup finds to the event bus.
     */
    fun selectPlayer(player: VideoPlayable) {
        if (currentPlayer != player) {
            currentPlayer?.resumePlayback()
        }
        currentPlayer = player
        recyclerView?.let(CardStateLookup::findHolder)?.player?.let {
            eventBus?.handleEvent(ProviderEvent(listOf(it)))
        }
    }

    open fun playAtPosition(position: Int, cb: PlayCallback?) {
        val player = recyclerView?.findViewHolderForAdapterPosition(position) as? VideoPlayable
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("playAtPosition: ").append(position).append(", ").append(player).append(", ")
                .append(recyclerView?.isLayoutRequested).append(':')
                .append(recyclerView?.isInLayout)
        )
        // A position with no bound holder, for example one not yet laid out, returns without
        // invoking cb.
        if (player == null) return
        currentPlayer = player
        startPlayback()
        cb?.invoke()
    }

    open fun scrollToPositionWithOffset(rv: RecyclerView, pos: Int, offset: Int) {
        // Only LinearLayoutManager honours the offset; other managers just scroll the position
        // into view.
        if (rv.layoutManager is LinearLayoutManager) {
            (rv.layoutManager as? LinearLayoutManager).run {
                this?.scrollToPositionWithOffset(pos, offset)
            }
        } else {
            rv.scrollToPosition(pos)
        }
    }

    /**
     * Pauses every VideoPlayable holder in the visible range, using the same
     * LinearLayoutManager-only lookup as playBestVisible.
     */
    final override fun pauseVisible() {
        recyclerView?.layoutManager?.let {
            if(it is LinearLayoutManager) {
                val first = it.findFirstVisibleItemPosition()
                val last = it.findLastVisibleItemPosition()
                if (first != -1 && last != -1 && last >= first) {
                    (first..last).mapNotNull { position ->
                        recyclerView?.findViewHolderForAdapterPosition(position) as? VideoPlayable?
                    }
                } else emptyList()
            } else emptyList()
        }?.forEach { player ->
            player.pausePlayback()
        }
    }

    final override fun playAweme(aweme: Aweme, cb: AwemePlayCallback?) {
        // Without a resolver this is a no-op; a resolved -1 ends up locating position 0.
        val resolver = positionResolver ?: return
        val targetPos = resolver.resolve(aweme)
        locateToTargetSubCard(targetPos, cb)
    }

    final override fun isActive(): Boolean? {
        return active
    }

    final override fun setPlayMetrics(metrics: PlayMetrics?) {
        this.playMetrics = metrics
    }

}
