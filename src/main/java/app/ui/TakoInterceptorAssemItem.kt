/*
 * A diffable list item. Two such items are the same when their uuids match, and unchanged when
 * their text also matches. Against other types it falls back to equality, and it gives no change
 * payload.
 */
package app.ui

data class TakoInterceptorAssemItem(
    val text: String?,
    override val serverMessage: ServerMessage2,
    val uuid: String,
    val subProcessId: String,
    val subConversationId: String?,
    val actionId: Long,
    val botId: Long
) : DiffItem, ServerMessageHolder {
    override fun areItemTheSame(other: DiffItem): Boolean =
        if (other is TakoInterceptorAssemItem) uuid == other.uuid else other == this

    override fun areContentsTheSame(other: DiffItem): Boolean =
        if (other is TakoInterceptorAssemItem) areItemTheSame(other) && text == other.text else other == this

    override fun getChangePayload(other: DiffItem): Any? = null
}
