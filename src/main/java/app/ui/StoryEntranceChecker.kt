/*
 * Decides from the feed param's source whether a cell came from a switched-on story entrance.
 */
package app.ui

internal object StoryEntranceChecker {

    fun isStoryEntrance(state: CellContextState): Boolean {
        val source: FeedParam? = state.panelContext?.feedParam
        val storySourceValue = source?.from
        // Each source string counts only while its own flag is on; a null panelContext or
        // feedParam gives false.
        return (StoryHighlightSwitch.isStoryHighlightEnabled &&
                storySourceValue == "STORY_ENTRANCE_HIGHLIGHTS") ||
                (DigitIdFilterExperimentFlag.isEnabled &&
                        storySourceValue == "STORY_ENTRANCE_INBOX_TOP_LIST")
    }
}
