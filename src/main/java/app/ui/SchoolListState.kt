/*
 * Holds the school search term together with the list state that ExtendedListContract requires.
 */
package app.ui

data class SchoolListState(
    val searchTerm: String = "",
    override val listState: AssemListState<Any> = AssemListState()
) : ExtendedListContract<SchoolListState, Any>
