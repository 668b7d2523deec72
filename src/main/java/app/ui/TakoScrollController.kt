/*
 * Holds mutable scroll state, a touch slop and main and background coroutine scopes for a recycler
 * view. When the view is non-null, it registers a TakoScrollListener built with this controller.
 */
package app.ui

import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

class TakoScrollController(
    val ability: ITakoContextAbility,
    val recyclerView: RecyclerView?,
    val labelProvider: () -> String,
    val dispatchAction: () -> Unit,
) {

    var scrollState = 0

    var isScrolling = false

    var isDragging = false

    /**
     * Marked volatile, so a read on any thread sees the latest write.
     */
    @Volatile
    var lastPosition: Int? = null

    @Volatile
    var lastUpdateTime = 0L

    var pendingJob: PendingJob? = null

    val touchSlop: Int

    init {
        // Without a context, fall back to a fixed slop of 10
        touchSlop = recyclerView?.context?.let { context ->
            ViewConfiguration.get(context).scaledTouchSlop
        } ?: 10
    }

    val mainScope = CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher)

    /**
     * Init blocks and property initializers run in declaration order, so the listener is added
     * after touchSlop and mainScope are set but before backgroundScope exists.
     */
    init {
        recyclerView?.addOnScrollListener(TakoScrollListener(this))
    }

    val backgroundScope = CoroutineScopeFactory.create(AppDispatchers.background)
}
