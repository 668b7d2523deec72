/*
 * Builds the change payload used when one image message item is replaced by another in a diff.
 */
package app.ui

object ShareLiveDiffHelper {
    @JvmStatic
    fun computeChangePayload(old: ImageMessageContent, new: IDiffItem<*>): PayloadWrapper? {
        val newContent = new as? ImageMessageContent
        // Content and config changes are recorded only when the new item is also an
        // ImageMessageContent. In that case the summed payload is wrapped with those flags, and a
        // null sum gives null. Any other new item gets the plain sum.
        if (newContent != null) {
            val changes = ContentChangePayload(
                old.getContent() != newContent.getContent(),
                old.getConfig() != newContent.getConfig()
            )
            val wrapper = DiffUtils.sumPayload(old, new)
            return if (wrapper != null) PayloadWrapper.withPayload(wrapper, null, changes, 5) else null
        }
        return DiffUtils.sumPayload(old, new)
    }
}
