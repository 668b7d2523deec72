/*
 * Bundles merged story and live lists with their load result; pending lists start empty and can be
 * reassigned.
 */
package app.ui

data class SkylightDataSource(
    val storyList: List<DiffItem2>,
    val liveList: List<DiffItem2>,
    val result: SkylightLoadResult<List<DiffItem2>>
) {
    var pendingStoryList: List<DiffItem2> = emptyList()
    var pendingLiveList: List<DiffItem2> = emptyList()
}
