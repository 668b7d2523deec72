/*
 * Fragment hosting the stroke panel. onViewCreated hides the root view, links the timeline to the
 * view model's frame cache and dynamic params, and sets up a horizontal frame list backed by a
 * FrameAdapter over the same cache. It then subscribes to four state properties and two timeline
 * events, bound to the STARTED lifecycle state, and installs cursor-touch and scroll callbacks on
 * the timeline. onDestroyView stops any scroll of the frame list and clears the timeline's
 * seekLocked flag.
 */
package app.ui

import Y.EventObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32

class StrokePanelFragment : BaseFragment<VideoAdjustState, StrokePanelViewModel>() {

    var scrollPosition = 0
    /**
     * Resolved on first access through timeline and kept as a field of the fragment.
     */
    private val timelineLazy = lazy(AwS559S0100000_32(this, 633))
    val timeline: CutoutTimelineView
        get() = timelineLazy.value as CutoutTimelineView

    private val frameRecycler = lazy(AwS559S0100000_32(this, 632))
    var frameAdapter: FrameAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        (frameRecycler.value as RecyclerView).stopScroll()
        // Clears the flag on the timeline held by the lazy, so a lock set while the view existed
        // is not left behind.
        timeline.seekLocked = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE keeps the layout measured while nothing is drawn.
        ViewUtils5.setVisibility(View.INVISIBLE, view)

        // Both the timeline and the adapter below read from the same frame cache.
        timeline.frameCacheProvider = viewModel().frameCache()
        viewModel().setDynamicParams(timeline.dynamicParams)

        (frameRecycler.value as RecyclerView).layoutManager = LinearLayoutManager(requireSceneContext(), 0, false)
        frameAdapter = FrameAdapter(viewModel().frameCache()).apply {
            itemClickListener = ViewHolderListener(this@StrokePanelFragment)
        }
        (frameRecycler.value as RecyclerView).adapter = frameAdapter

        // Each observer runs only while the lifecycle is at least STARTED.
        stateHolder().observeProperty(IndicatorIndexProperty, Lifecycle.State.STARTED, AwS594S0100000_32(this, 444))
        stateHolder().observeProperty(RangeCursorProperty, Lifecycle.State.STARTED, AwS594S0100000_32(this, 440))
        stateHolder().observeProperty(PlayheadProperty, Lifecycle.State.STARTED, AwS594S0100000_32(this, 441))
        stateHolder().observeProperty(SelectionProperty, Lifecycle.State.STARTED, AwS594S0100000_32(this, 442))
        timeline.curStartTimeEvent.observe(this, EventObserver(this, 82))
        timeline.rangeSeekEvent.observe(this, EventObserver(this, 83))
        timeline.cursorTouchListener = TimelineCursorTouchListener(this)
        timeline.onScrollerChange = AwS594S0100000_32(this, 443)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        return ViewInflater.inflate(requireSceneContext(), R.layout.c0g, container,
            false) as ViewGroup
    }
}
