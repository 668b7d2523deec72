/*
 * Describes a sectioned, reorderable group picker list with no header and no loading status, with
 * withIndex fixed true. Only paginationConfig varies, so two instances are equal exactly when
 * their ListConfig values are equal.
 */
package app.ui

public data class SelectAGroupDataSourceConfig(
    private val paginationConfig: ListConfig,
) : BaseProtocolConfig(paginationConfig, needSection = true, needHeader = false) {
    private val needReorder: Boolean = true
    private val showLoadingStatus: Boolean = false
    public val withIndex: Boolean = true

    override fun getNeedReorder(): Boolean = needReorder

    override fun getPaginationConfig(): ListConfig = paginationConfig

    override fun getShowLoadingStatus(): Boolean = showLoadingStatus

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectAGroupDataSourceConfig) return false
        if (paginationConfig != other.paginationConfig) return false
        if (needReorder != other.needReorder) return false
        if (showLoadingStatus != other.showLoadingStatus) return false
        return withIndex == other.withIndex
    }

    /**
     * Mirrors equals field by field with the multiply-by-31 fold, so equal configs keep equal
     * hashes.
     */
    override fun hashCode(): Int =
        ((paginationConfig.hashCode() * 31 + needReorder.hashCode()) * 31 + showLoadingStatus.hashCode()) * 31 +
            withIndex.hashCode()

    /**
     * Prints a label ending in ProtocolConfig rather than the class name.
     */
    override fun toString(): String =
        "SelectAGroupDataSourceProtocolConfig(paginationConfig=$paginationConfig, needReorder=$needReorder, " +
            "showLoadingStatus=$showLoadingStatus, withIndex=$withIndex)"
}
