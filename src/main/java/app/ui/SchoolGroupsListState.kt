/*
 * Holds the paged school groups list state: the items, the total group count, the scene and school
 * to query, and the last section counts received. The default starts with the ACTIVE scene, an
 * empty school id and an uninitialized count.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.GroupSectionInfo

data class SchoolGroupsListState(
    override val listState: PagedListState<SchoolGroupsListItem>,
    val numberOfSchoolGroups: AsyncValue<Int>,
    val groupFetchScene: GroupFetchScene,
    val schoolId: String,
    val sectionInfo: GroupSectionInfo?,
) : ListHolderState<SchoolGroupsListState, SchoolGroupsListItem> {

    constructor() : this(
        listState = PagedListState(),
        numberOfSchoolGroups = AsyncUninitialized,
        groupFetchScene = GroupFetchScene.ACTIVE,
        schoolId = "",
        sectionInfo = null,
    )
}
