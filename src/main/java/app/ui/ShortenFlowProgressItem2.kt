/*
 * Wraps a PendingStickerBundle as a DiffItem, with equality and hash code taken from the bundle
 * alone.
 */
package app.ui

class ShortenFlowProgressItem2(val status: PendingStickerBundle) : DiffItem {
    override fun areContentsTheSame(newItem: DiffItem): Boolean { return newItem == this }
    /**
     * Items match when their bundles have the same runtime class, even if the bundles differ in
     * content. Content is then compared with equals, which checks the whole bundle.
     */
    override fun areItemTheSame(newItem: DiffItem): Boolean { return newItem is ShortenFlowProgressItem2 && status.javaClass == newItem.status.javaClass }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortenFlowProgressItem2) return false
        if (status != other.status) return false
        return true
    }
    override fun getChangePayload(newItem: DiffItem): Any? { return null }
    override fun hashCode(): Int { return status.hashCode() }
    override fun toString() = StringBuilder().append("ShortenFlowProgressItemV2(status=").append(status).append(')').toString()
}
