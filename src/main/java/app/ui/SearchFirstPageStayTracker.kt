package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS368S0200000_9

// Records how long the user stays on the first page of search results.
class SearchFirstPageStayTracker(context: SearchResultHost?) {
    var context: SearchContextHost? = context
    var eventLogger: StayTimeEvent? = null
    var recorded: Boolean = false
    /**
     * Starts true so recordLeaveEvent sends nothing before the first start.
     */
    var finished: Boolean = true
    var startTime: Long = 0
    var accumulatedDuration: Long = 0
    var showStartTime: Long = 0
    var lastVisiblePosition: Int = 0
    val enabledFlag: Boolean = ZeroVariantGate.isEnabled

    init {
        LinkedHashMap<Any?, Any?>()
    }

    fun bindLoadState(loadState: CustomView33?) {
        loadState?.let { state ->
            LoadStateBinder.bind(state, AwS368S0200000_9(this, state, 112))
        }
    }

    /**
     * Whether the list has been scrolled past the last item that was visible on the first screen.
     */
    fun hasScrolledPast(recyclerView: RecyclerView): Boolean {
        return try {
            val layoutManager = recyclerView.layoutManager
            val lastVisible = if (layoutManager is GridLayoutManager) {
                layoutManager.findLastVisibleItemPosition()
            } else 0
            // Layout managers other than GridLayoutManager report 0, so they never count as past a
            // non-negative recorded position.
            val result = lastVisible > lastVisiblePosition
            result
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sends the stay time event once per start, with the given leave type.
     */
    fun recordLeaveEvent(leftType: String?) {
        // One event per start: finished stays true until start runs again.
        if (finished) return

        val now = System.currentTimeMillis()
        val duration = now - startTime
        val showDuration = now - showStartTime

        // A non-positive duration sends nothing and leaves finished false, so a later call can
        // still send.
        if (duration <= 0L || showDuration <= 0L) {
            return
        }

        "mobSearchFirstPageStayTime leftType = $leftType"
        val logger = this.eventLogger
        logger?.apply {
            addParam("left_type", leftType)
            addParam("duration", duration.toString())
            addParam("show_duration", showDuration.toString())
            send()
        }

        finished = true
    }

    /**
     * Resets the tracker and prepares the stay time event from the current search context.
     */
    fun start(firstVisibleItem: Int, timestamp: Long, resumeTime: Long?) {
        // With the gate on, start runs only once, because nothing shown resets recorded.
        if (enabledFlag && recorded) return

        finished = false
        startTime = 0L
        showStartTime = 0L
        eventLogger = null

        // resumeTime wins when given; otherwise the current time minus accumulatedDuration is used,
        // and accumulatedDuration is reset to 0 below.
        startTime = resumeTime ?: (System.currentTimeMillis() - accumulatedDuration)
        showStartTime = timestamp

        val searchContext = context?.searchAbility()
            ?.searchCardBinder()
            ?.value

        val logger = StayTimeEvent()
        logger.addParam("search_id", searchContext?.searchId)
        logger.addParam("entity_id", context?.entityId())
        logger.addParam("search_keyword", searchContext?.searchKeyword)
        logger.addParam("group_id", SearchCacheManager.getCurrentSearchGroupId())
        // A missing search type is mapped as 0.
        logger.addParam("search_type", SearchTypeMapper.map(searchContext?.searchType ?: 0))
        logger.setEnterFrom(context?.enterFrom)
        logger.addParam("enter_method", searchContext?.enterMethod)
        eventLogger = logger

        "recordfirstScreenLastVisibleItemPosition = $firstVisibleItem"
        // After this, a later start without resumeTime falls back to the current time.
        accumulatedDuration = 0.0.toLong()
        recorded = true

        lastVisiblePosition = firstVisibleItem
    }
}
