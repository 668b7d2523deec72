/*
 * Describes one story row in the archive list: a collection id, the real story id, a loaded flag
 * and a thought-page flag. Item identity looks only at the real id, while equals compares all four
 * fields, so a row can stay the same item while its contents change.
 */
package app.ui

class StoryArchiveV2ListStoryItem(
    @JvmField val collectionAwemeId: String,
    @JvmField val realAwemeId: String,
    @JvmField val isRealAwemeLoaded: Boolean,
    @JvmField val isThoughtPage: Boolean
) : StoryArchiveListItem() {

    /**
     * The collection id and both flags are ignored here, so rows with the same real id count as
     * one item.
     */
    override fun areItemTheSame(other: DiffableItem): Boolean =
        when {
            other !is StoryArchiveV2ListStoryItem -> false
            realAwemeId != other.realAwemeId -> false
            else -> true
        }

    override fun toString(): String = """StoryArchiveV2ListStoryItem(collectionAwemeId=${collectionAwemeId}, realAwemeId=${realAwemeId}, isRealAwemeLoaded=${isRealAwemeLoaded}, isThoughtPage=${isThoughtPage})"""

    /**
     * Every field takes part, so changing either flag also changes the hash.
     */
    override fun hashCode(): Int = (((((collectionAwemeId.hashCode() * 31) + realAwemeId.hashCode()) * 31) + hashBoolean(isRealAwemeLoaded)) * 31) + hashBoolean(isThoughtPage)

    /**
     * A loaded flag that flips from false to true makes the rows unequal while they stay the same
     * item.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is StoryArchiveV2ListStoryItem -> false
            collectionAwemeId != other.collectionAwemeId -> false
            realAwemeId != other.realAwemeId -> false
            isRealAwemeLoaded != other.isRealAwemeLoaded -> false
            isThoughtPage != other.isThoughtPage -> false
            else -> true
        }
}
