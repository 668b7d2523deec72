/*
 * Received share-user item for list diffing, with hand-written equality over background and
 * skeleton layout and a hash of the same two fields in the same order. Change payloads are
 * delegated to diffActionBarState, not to a content or background diff.
 */
package app.ui

class ShareUserSimpleReceiveItem(
    override val backgroundConfig: BackgroundConfig,
    override val skeletonLayoutData: SkeletonLayoutData,
) : ShareUserSimpleItem {

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        return DiffUtils.areItemsTheSame(this, item)
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return diffActionBarState(item)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact-class check: a send item with identical fields is not equal.
        if (other !is ShareUserSimpleReceiveItem) return false

        if (backgroundConfig != other.backgroundConfig) return false
        return skeletonLayoutData == other.skeletonLayoutData
    }

    /**
     * Background comes first: hashes 3 and 7 give 31*3+7 = 100.
     */
    override fun hashCode(): Int {
        var result = backgroundConfig.hashCode()
        result = 31 * result + skeletonLayoutData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareUserSimpleReceiveSkeletonLayoutPowerItem(backgroundConfig=$backgroundConfig, skeletonLayoutData=$skeletonLayoutData)"
    }
}
