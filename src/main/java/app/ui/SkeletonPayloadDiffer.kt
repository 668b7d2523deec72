/*
 * Builds the change payload for a text message card by merging DiffUtils' base payload with a flag
 * that says whether the message content differs.
 */
package app.ui

object SkeletonPayloadDiffer {
    @JvmStatic
    fun computePayload(current: TextMessageCard, other: DiffItem2): PayloadWrapper? {
        if (other !is TextMessageCard) return DiffUtils.diffPayload(current, other)
        val oldModel = other ?: return DiffUtils.diffPayload(current, other)

        val dirty = current.getSkeletonLayoutData().message.message.content !=
            oldModel.getSkeletonLayoutData().message.message.content

        val base = DiffUtils.diffPayload(current, other)
        // When there is no base payload the result is null, even if the content changed.
        return if (base != null) {
            PayloadWrapper.merge(base, null, ContentDiffPayload(dirty), 5)
        } else null
    }
}
