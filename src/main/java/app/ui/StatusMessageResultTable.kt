package app.ui

object StatusMessageResultTable {
    /**
     * Columns follow StatusMessageColumn declaration order; IF NOT EXISTS makes repeated calls
     * harmless.
     */
    private const val TABLE_NAME = "status_message_result"

    /**
     * create Table SQL for status message result
     */
    fun createTableSql() =
        "CREATE TABLE IF NOT EXISTS $TABLE_NAME (${StatusMessageColumn.values().joinToString(", ") { "${it.key} ${it.type}" }});"
}
