package app.ui

/**
 * 学校帖子列表状态
 */
data class SchoolPostsListState(
    override val listState: AssemListState<SchoolPostItem> = AssemListState(),
    val school: UserSchool? = null,
    val graduationYear: Int? = null,
    val verifyStatus: SchoolType? = null,
    val enterFrom: UniversityEnterFrom? = null,
    val insertAwemeId: String? = null,
) : ExtendedListContract<SchoolPostsListState, SchoolPostItem>
