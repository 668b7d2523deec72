/*
 * Slot item for a message's send status; identity is the uuid alone.
 */
package app.ui

data class SendMessageStatusSlotItem(
    val uuid: String,
    val msgStatus: Int,
    val message: MessageWrapper4?
) : BaseDiffItem3() {
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return (seu as? SendMessageStatusSlotItem)?.let {
            uuid == it.uuid
        } ?: false
    }

    /**
     * Contents also require an equal msgStatus. The message field is ignored, so a change to it
     * alone is not reported.
     */
    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return (seu as? SendMessageStatusSlotItem)?.let {
            areItemTheSame(it) && msgStatus == it.msgStatus
        } ?: false
    }
}
