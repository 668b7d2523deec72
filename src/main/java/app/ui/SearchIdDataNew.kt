/*
 * Holds the identity of one search, its keyword, its entry details and its start time, with
 * hand-written value equality, hashing and text. Two instances are equal only when all eight
 * fields match. hashCode folds the same eight fields, so equal objects always hash alike.
 */
package app.ui

// 搜索ID数据封装类（新版）
class SearchIdDataNew(
    val searchTab: SearchTab,
    val searchType: String,
    val searchId: String,
    val groupId: String?,
    val searchKeyword: String?,
    val enterFrom: String?,
    val enterMethod: String?,
    val startTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchIdDataNew) {
            return false
        }

        if (searchTab != other.searchTab) {
            return false
        }
        if (searchType != other.searchType) {
            return false
        }
        if (searchId != other.searchId) {
            return false
        }
        if (groupId != other.groupId) {
            return false
        }
        if (searchKeyword != other.searchKeyword) {
            return false
        }
        if (enterFrom != other.enterFrom) {
            return false
        }
        if (enterMethod != other.enterMethod) {
            return false
        }
        if (startTime != other.startTime) {
            return false
        }

        return true
    }

    /**
     * Uses a 31-multiplier fold: starting from searchTab's hash, the running total is multiplied
     * by 31 before each next field's hash is added. Nullable fields contribute 0 when null, and
     * Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = searchTab.hashCode()
        result = 31 * result + searchType.hashCode()
        result = 31 * result + searchId.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + searchKeyword.hashCode()
        result = 31 * result + enterFrom.hashCode()
        result = 31 * result + enterMethod.hashCode()
        // startTime is a Long, so its hash mixes the high and low 32 bits into one Int.
        result = 31 * result + startTime.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("SearchIDDataNew(")
            append("searchTab=$searchTab, ")
            append("searchType=$searchType, ")
            append("searchId=$searchId, ")
            append("groupId=$groupId, ")
            append("searchKeyword=$searchKeyword, ")
            append("enterFrom=$enterFrom, ")
            append("enterMethod=$enterMethod, ")
            append("startTime=$startTime")
            append(")")
        }
    }
}
