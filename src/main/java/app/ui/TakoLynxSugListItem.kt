/*
 * Wraps a server suggestion as a list item that Lynx binding reads. Schema and raw data come from
 * the message's Lynx data, or are empty when it is absent. The schema gives identity and the raw
 * data gives content.
 */
package app.ui

data class TakoLynxSugListItem(
    val sug: ServerSug2
) : DiffItem2, LynxBindParams {
    private val lynxSchema = sug.message.lynxData?.schema.orEmpty()
    private val lynxRawData = sug.message.lynxData?.rawData.orEmpty()
    /**
     * getBindParams hands out this same mutable map, so edits made by callers stay on the item.
     */
    private val extraParams = mutableMapOf("logId" to sug.commonInfo?.logId)

    /**
     * Building any item, including through copy(), overwrites the shared session state. The last
     * item created wins, and a null sugSource becomes -1.
     */
    init {
        TakoSessionState.lastSessionId = sug.commonInfo?.logId.orEmpty()
        TakoSessionState.sessionIndex = sug.message.sugSource ?: -1
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other is TakoLynxSugListItem) {
            return other.lynxSchema == lynxSchema
        } else {
            return other == this
        }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other is TakoLynxSugListItem) {
            return areItemTheSame(other) && other.lynxRawData == lynxRawData
        } else {
            return other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun getBindParams(): MutableMap<String, Any?> {
        return extraParams
    }

    override fun isFallbackEnabled(): Boolean {
        return false
    }

    override fun getSchema(): String {
        return lynxSchema
    }

    override fun getRawData(): String {
        return lynxRawData
    }

}
