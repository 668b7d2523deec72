/*
 * Checks inside a trace section that the parent still finds this container component, and reports
 * an error otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxContainerAssem

suspend fun SearchBoxContainerAssem.searchBoxReleaseJob() = TraceSection.begin(
    "SearchBoxContainerAssem@5964.releaseSearchBoxComponent\$2"
).also {
    // Not true covers both a parent that is no AssemContextHolder (null) and a lookup returning
    // false.
    if ((parent as? AssemContextHolder)?.findComponent(SearchBoxContainerAssem::class, null) != true) {
        ErrorReporter.report("search box release failed"
        )
    }
}.also {
    TraceSection.end(
        "SearchBoxContainerAssem@5964.releaseSearchBoxComponent\$2"
    )
}
