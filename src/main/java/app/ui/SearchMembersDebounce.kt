/*
 * Waits 500 ms, then asks vm to search keyword inside a trace section; cancelling the coroutine
 * during the wait drops that search.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SearchSchoolMembersAssem
import kotlinx.coroutines.delay

public suspend fun SearchSchoolMembersAssem.searchMembersDebounce(keyword: String) {
  TraceSection.begin("SearchSchoolMembersAssem@f4f6.onCreateView\$2\$1\$onTextChanged\$1")
  delay(500)
  vm.searchMembers(keyword)
  TraceSection.end("SearchSchoolMembersAssem@f4f6.onCreateView\$2\$1\$onTextChanged\$1")
}
