/*
 * Holds the display data of a search source-from-entities row and a start/end float pair exposed
 * through ProgressValueStore. The row data is prefix text, avatar counts and list, reference data
 * and click interception. The start/end pair has defaults that depend on isPage. Because the
 * fields are public, the pair can be overwritten through the setters or directly. Diff checks
 * treat any two such rows as the same item and compare contents by the seven constructor
 * properties. The start/end pair is left out of equality and hashing.
 */
package app.ui

class SearchSourceFromEntitiesPowerItem(
    val isPage: Boolean,
    val prefixContent: String,
    val totalAvatarNum: Int,
    val displayAvatarNum: Int,
    val avatarList: List<AvatarItem2>,
    val referenceRenderData: ReferenceRenderData?,
    val interceptClick: Boolean?,
) : DiffItem2, ProgressValueStore {

    @JvmField
    var startValue: Float? = if (isPage) 12f else 8f

    @JvmField
    var endValue: Float? = if (isPage) 4f else 2f

    /**
     * Returns null for every index; only the start and end values are stored.
     */
    override fun getValueAt(index: Int): Float? {
        var result: Float? = null
        return result
    }

    override fun setStartValue(value: Float?) {
        startValue = value
    }

    override fun setEndValue(value: Float?) {
        endValue = value
    }

    override fun getStartValue(): Float? {
        return startValue
    }

    override fun getEndValue(): Float? {
        return endValue
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Contents match only when equals holds over all seven constructor properties.
        val sameRef = other == this
        return sameRef
    }

    /**
     * True for any other instance of this class, whatever its fields. A list diff therefore pairs
     * these rows by type and then decides on redraw through areContentsTheSame.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        val matchesType = other is SearchSourceFromEntitiesPowerItem
        return matchesType || other == this
    }

    override fun equals(other: Any?): Boolean {
        val sameRef = this === other
        val matchesType = other is SearchSourceFromEntitiesPowerItem
        return if (!sameRef) {
            if (matchesType) {
                (other as SearchSourceFromEntitiesPowerItem).let { that ->
                    isPage == that.isPage &&
                        prefixContent == that.prefixContent &&
                        totalAvatarNum == that.totalAvatarNum &&
                        displayAvatarNum == that.displayAvatarNum &&
                        avatarList == that.avatarList &&
                        referenceRenderData == that.referenceRenderData &&
                        interceptClick == that.interceptClick
                }
            } else {
                // Reached only when the references differ, so a non-matching type always gives
                // false.
                sameRef
            }
        } else {
            sameRef
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        var out: Any? = null
        return out
    }

    /**
     * Mixes the same seven properties as equals with multiplier 31; null reference data or a null
     * interceptClick contributes 0.
     */
    override fun hashCode(): Int {
        val boolHash = isPage.hashBoolean()
        val prime = 31
        var result = boolHash
        result = result * prime + prefixContent.hashCode()
        result = result * prime + totalAvatarNum
        result = result * prime + displayAvatarNum
        result = result * prime + avatarList.hashCode()
        result =
            result * prime +
                (referenceRenderData?.hashCode() ?: 0)
        result = result * prime + (interceptClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = createBuilder()
        sb.append("SearchSourceFromEntitiesPowerItem(isPage=")
        sb.append(isPage)
        sb.append(", prefixContent=")
        sb.append(prefixContent)
        sb.append(", totalAvatarNum=")
        sb.append(totalAvatarNum)
        sb.append(", displayAvatarNum=")
        sb.append(displayAvatarNum)
        sb.append(", avatarList=")
        sb.append(avatarList)
        sb.append(", referenceRenderData=")
        sb.append(referenceRenderData)
        sb.append(", interceptClick=")
        sb.append(interceptClick)
        sb.append(')')
        return toText(sb)
    }
}
