/*
 * View state for the member list response, initially AsyncUninitialized.
 */
package app.ui

data class SearchSchoolMembersListState(
    val userItemsResponse: LoadState3<List<SchoolUser>> = AsyncUninitialized
) :
    ViewState
