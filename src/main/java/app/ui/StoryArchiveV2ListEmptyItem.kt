/*
 * Marks an empty row in the story archive list, keyed by a span count. IdentityDiffSwitch picks
 * how both diff hooks compare rows: by equals, which checks only the span count, when it is off,
 * and by instance identity when it is on.
 */
package app.ui

class StoryArchiveV2ListEmptyItem(@JvmField val spanCount: Int) : StoryArchiveListItem() {

    // With the switch on, only the very same instance counts as equal
    override fun areContentsTheSame(other: DiffableItem): Boolean =
        IdentityDiffSwitch.isEnabled().let { enabled ->
            if (!enabled) {
                // Falls back to equals, so two empty rows that both have span count 3 match.
                other == this
            } else {
                other is StoryArchiveV2ListEmptyItem &&
                        this === other
            }
        }

    /**
     * Item identity follows the same switch as content sameness, so both hooks always agree for a
     * given pair.
     */
    override fun areItemTheSame(other: DiffableItem): Boolean =
        IdentityDiffSwitch.isEnabled().let { enabled ->
            if (!enabled) {
                // With the switch off, a new row that has the same span count still counts as the
                // same item.
                other == this
            } else {
                other is StoryArchiveV2ListEmptyItem &&
                        this === other
            }
        }

    override fun toString(): String = """StoryArchiveV2ListEmptyItem(spanCount=${spanCount})"""

    /**
     * The span count is the hash itself; for example, span count 3 hashes to 3.
     */
    override fun hashCode(): Int = spanCount

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is StoryArchiveV2ListEmptyItem -> false
            spanCount != other.spanCount -> false
            else -> true
        }
}
