package app.ui

data class SmartReplyEntranceCellData(
    val text: String
) : DiffItem {
    /**
     * Every entrance cell counts as the same item; only the text changes its content.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is SmartReplyEntranceCellData
    }

    override fun areContentsTheSame(other: DiffItem) = text == (other as? SmartReplyEntranceCellData)?.text
}
