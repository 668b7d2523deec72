/*
 * Supplies fixed cell settings: up to 100 selections, long click and drag always on, and an action
 * bar presenter built from the cell. Only the title provider can change, through its setter.
 */
package app.ui

import com.ss.android.ugc.aweme.business.story.ui.cell.StorySkylightCell

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS552S0100000_25

/**
 * Settings for a [StorySkylightCell].
 */
class StorySkylightCellState(storyFeedView: StorySkylightCell) : ActionBarAssemBase() {
    private val maxSelectCount = MAX_SELECT_COUNT
    /**
     * Starts with a provider built from the cell, and setTitleProvider replaces it, even with
     * null.
     */
    private var titleProvider: Function0<String?>? = AwS552S0100000_25(storyFeedView, 339)
    private val isLongClickEnabled = true
    private val isDragEnabled = true
    private val actionBarPresenter: ActionBarPresenter = ViewEventDispatcher(storyFeedView, 2)

    override fun setTitleProvider(f: Function0<String?>?) {
        titleProvider = f
    }

    override fun getTitleProvider(): Function0<String?>? = titleProvider

    override fun getMaxSelectCount(): Int = maxSelectCount

    override fun getActionBarPresenter(): ActionBarPresenter = actionBarPresenter

    override fun isDragEnabled(): Boolean = isDragEnabled

    override fun isLongClickEnabled(): Boolean = isLongClickEnabled

    companion object {
        private const val MAX_SELECT_COUNT = 100
    }
}
