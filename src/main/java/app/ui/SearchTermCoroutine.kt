/*
 * Collects the page's search term flow through a 1000 ms debounce and suspends for as long as
 * collection runs.
 */
package app.ui

import Y.FlowCollectorAdapter
import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem

// SelectSchoolPageAssem.searchTermEmitter: collect the debounced search term flow

suspend fun searchTermCoroutine(assem: SelectSchoolPageAssem, searchText: ValueHolder7<String>) {
    TraceLogger.begin("SelectSchoolPageAssem@2721.searchTermEmitter\$1\$1")
    FlowUtils.debounce(assem.searchTerm, 1000L).collect(FlowCollectorAdapter(assem, searchText, 8))
    // Reached only after collection ends.
    TraceLogger.end("SelectSchoolPageAssem@2721.searchTermEmitter\$1\$1")
}
