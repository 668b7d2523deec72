/*
 * Wraps a user as a story archive list item. Item identity follows the user id, while equals and
 * hashCode use the whole user object.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class StoryArchiveThoughtPostItem(@JvmField val user: User) : StoryArchiveListItem() {
    
    override fun areItemTheSame(other: DiffableItem): Boolean {
        return when {
            // Two rows are the same item when their uids match, even if other user fields differ;
            // any other item type never matches.
            other is StoryArchiveThoughtPostItem -> user.getUid() == other.user.getUid()
            else -> false
        }
    }

    override fun toString(): String = """StoryArchiveThoughtPostItem(user=${user})"""

    /**
     * Hashes the whole user, not only its uid.
     */
    override fun hashCode(): Int = user.hashCode()

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is StoryArchiveThoughtPostItem -> false
            user != other.user -> false
            else -> true
        }
}
