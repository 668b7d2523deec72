/*
 * Fetches one page of school friends inside a named trace section. It sends the state's year
 * range, popularity and connection filters together with the view model's cursor, impression cache
 * and connection filter switch.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListViewModel

/**
 * Requests the next page of school friends with the filters of [state].
 */
suspend fun SchoolUsersListViewModel.loadSchoolFriends(pageToken: PageToken2, state: SchoolUsersListState): Any? {
	TraceLogger.begin("SchoolUsersListViewModel@bdc3.onLoadMore\$2\$1\$1\$schoolFriendsResponse\$1")
	// Pages hold 20 items. A null filterYear sends null for both bounds, and the cached
	// impressions are joined with commas.
	val response = schoolFriendsApi.getSchoolFriends(
		904000,
		20,
		pageToken.token,
		ListUtils17.joinToString(recImpressionCache, ","),
		cursor,
		state.filterYear?.first,
		state.filterYear?.second,
		state.filterPopular,
		state.filterConnection,
		if (isConnectionFilterOn) 1 else 0
	)
	TraceLogger.end("SchoolUsersListViewModel@bdc3.onLoadMore\$2\$1\$1\$schoolFriendsResponse\$1")
	return response
}
