/*
 * FeedCardMarker data holding one key; toString prints the name SecondaryLevel.
 */
package app.ui

data class SecondaryLevel2(
    val firstLevelOptionKey: String
) : FeedCardMarker {
    override fun toString(): String {
        return "SecondaryLevel(firstLevelOptionKey=$firstLevelOptionKey)"
    }
}
