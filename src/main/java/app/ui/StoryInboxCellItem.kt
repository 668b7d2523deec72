/*
 * Adapts a story inbox cell to a binder that is always visible and dismissible, with a max length
 * of 100.
 */
package app.ui

import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell

internal class StoryInboxCellItem(cell: StoryInboxCell) : BaseBinder3() {
    /**
     * The bound reference calls getTitle on each use, so later title changes show through.
     */
    override var titleProvider: () -> String = cell::getTitle
    override val visible: Boolean = true
    override val dismissible: Boolean = true
    override val maxLength: Int = 100
    /**
     * Any click, whatever its arguments, runs the cell's own click action.
     */
    override val cellAction: ClickListener12 = ClickListener12 { _, _ ->
        cell._cellClickAction.act()
    }
}
