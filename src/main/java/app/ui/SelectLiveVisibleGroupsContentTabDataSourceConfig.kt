/*
 * Describes a sectioned, reorderable group list with no header and no loading status, carrying a
 * set of selected ids, with withIndex fixed false. Its fields match
 * LiveSelectInviteGroupDataSourceConfig. The two types never compare equal, because each equals
 * checks the concrete type first.
 */
package app.ui

public data class SelectLiveVisibleGroupsContentTabDataSourceConfig(
    private val paginationConfig: ListConfig,
    public val selectedIds: Set<String>,
) : BaseProtocolConfig(paginationConfig, needSection = true, needHeader = false) {
    private val needReorder: Boolean = true
    private val showLoadingStatus: Boolean = false
    public val withIndex: Boolean = false

    override fun getNeedReorder(): Boolean = needReorder

    override fun getPaginationConfig(): ListConfig = paginationConfig

    override fun getShowLoadingStatus(): Boolean = showLoadingStatus

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectLiveVisibleGroupsContentTabDataSourceConfig) return false
        if (paginationConfig != other.paginationConfig) return false
        if (needReorder != other.needReorder) return false
        if (showLoadingStatus != other.showLoadingStatus) return false
        if (withIndex != other.withIndex) return false
        // selectedIds is a Set, so order does not matter: {a, b} equals {b, a}.
        if (selectedIds != other.selectedIds) return false
        return true
    }

    /**
     * Uses the same five inputs as equals, folded by 31 in that order, so equal configs always
     * share a hash.
     */
    override fun hashCode(): Int =
        (((paginationConfig.hashCode() * 31 + needReorder.hashCode()) * 31 + showLoadingStatus.hashCode()) * 31 +
            withIndex.hashCode()) * 31 + selectedIds.hashCode()

    override fun toString(): String =
        "SelectLiveVisibleGroupsContentTabDataSourceProtocolConfig(paginationConfig=$paginationConfig, " +
            "needReorder=$needReorder, showLoadingStatus=$showLoadingStatus, withIndex=$withIndex, " +
            "selectedIds=$selectedIds)"
}
