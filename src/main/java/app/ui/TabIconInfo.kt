/*
 * Value type for one tab's dynamic icon: which tab it belongs to, its position, URL and size
 * details, and when it ends. equals, hashCode and toString each cover all eight fields, so two
 * instances with equal fields act alike as map keys or set members.
 */
package app.ui

class TabIconInfo(
    val tabKey: String,
    val tabTag: String,
    val iconId: String,
    val tabPosition: TabPosition,
    val iconUrlInfo: IconUrlInfo,
    val iconSizeInfo: IconSizeInfo,
    val endImmediately: Boolean,
    val endTimeStamp: Long,
) {
    /**
     * Same reference is equal at once. Null or any non-TabIconInfo is unequal. Fields are then
     * compared in declaration order, returning at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is TabIconInfo)) {
            return false
        }

        if (this.tabKey != other.tabKey) { return false }
        if (this.tabTag != other.tabTag) { return false }
        if (this.iconId != other.iconId) { return false }
        if (this.tabPosition != other.tabPosition) { return false }
        if (this.iconUrlInfo != other.iconUrlInfo) { return false }
        if (this.iconSizeInfo != other.iconSizeInfo) { return false }
        if (this.endImmediately != other.endImmediately) { return false }
        if (this.endTimeStamp != other.endTimeStamp) { return false }
        return true
    }

    /**
     * Folds the same eight fields that equals compares, so equal objects hash alike. For example,
     * if the tabKey hash is 1 and the tabTag hash is 2, the first two steps give 1*31+2=33. Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = tabKey.hashCode();
        result = result * 31 + tabTag.hashCode();
        result = result * 31 + iconId.hashCode();
        result = result * 31 + tabPosition.hashCode();
        result = result * 31 + iconUrlInfo.hashCode();
        result = result * 31 + iconSizeInfo.hashCode();
        result = result * 31 + ViewUtils5.hashBoolean(endImmediately);
        result = result * 31 + ViewUtils5.hashLong(endTimeStamp);
        return result;
    }

    /**
     * Prints like a data class, for example TabIconInfo(tabKey=a, tabTag=b, ..., endTimeStamp=0),
     * with fields in declaration order.
     */
    override fun toString(): String {
        return StringBuilderUtils
            .build(StringBuilderUtils
                .newBuilder()
                .append("TabIconInfo(tabKey=")
                .append(tabKey)
                .append(", tabTag=")
                .append(tabTag)
                .append(", iconId=")
                .append(iconId)
                .append(", tabPosition=")
                .append(tabPosition)
                .append(", iconUrlInfo=")
                .append(iconUrlInfo)
                .append(", iconSizeInfo=")
                .append(iconSizeInfo)
                .append(", endImmediately=")
                .append(endImmediately)
                .append(", endTimeStamp=")
                .append(endTimeStamp)
                .append(')')
            )
    }
}
