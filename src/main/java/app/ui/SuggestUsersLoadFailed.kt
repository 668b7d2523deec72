package app.ui

/**
 * Failure state of a suggested-users load, holding the error behind it.
 */
data class SuggestUsersLoadFailed(val error: Throwable) : SuggestUsersState() {
    override fun toString(): String = "SuggestedUsersLoadFailed(error=$error)"
}
