/*
 * Carries the pagination settings and an optional set of preselected ids for a data source, and
 * fixes the reorder and loading-status flags to false. It compares, hashes and prints by those
 * four fields.
 */
package app.ui

class SelectLiveVisibleFriendContentTabDataSourceProtocolConfig(
    override val paginationConfig: app.ui.ListConfig3,
    val defaultSelectedIdList: Set<String>?
) :
    BaseProtocolConfig(paginationConfig, false, false) {
    override val needReorder: Boolean = false
    override val showLoadingStatus: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.ui.SelectLiveVisibleFriendContentTabDataSourceProtocolConfig) return false
        if (paginationConfig != other.paginationConfig) return false
        if (needReorder != other.needReorder) return false
        if (showLoadingStatus != other.showLoadingStatus) return false
        // Set equality ignores order, so {a, b} matches {b, a}, while null matches only null.
        if (defaultSelectedIdList != other.defaultSelectedIdList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paginationConfig.hashCode()
        result = 31 * result + needReorder.hashCode()
        result = 31 * result + showLoadingStatus.hashCode()
        // Each step multiplies the running value by 31 before it adds the next field's hash. Each
        // false flag adds 1237, the JVM hash of false, and a null set adds 0.
        result = 31 * result + (defaultSelectedIdList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelectLiveVisibleFriendContentTabDataSourceProtocolConfig(" +
                "paginationConfig=${paginationConfig}, " +
                "needReorder=${needReorder}, " +
                "showLoadingStatus=${showLoadingStatus}, " +
                "defaultSelectedIdList=${defaultSelectedIdList}" +
                ")"
    }
}
