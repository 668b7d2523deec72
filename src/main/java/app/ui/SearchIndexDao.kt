/*
 * Reads and writes rows of the full-text table that SearchDbHelper defines, opening the database
 * lazily on first use. Rows are identified by five columns: business type and id, content type,
 * and grouping type and id. Inserts first delete any row with that key, and deletes match on the
 * same key. Batch insert and delete time themselves and hand the count, cost, first item's
 * business type, operation name and success flag to DmSearchDbMetrics, reporting an event when one
 * is built. Queries assemble SQL text, map cursor rows to SearchIndexEntry or ConversationMessage,
 * and return whatever was read, which is empty after an early error.
 */
package app.ui

import android.content.ContentValues
import android.content.Context
import com.tencent.wcdb.database.SQLiteDatabase

class SearchIndexDao(context: Context, dbName: String) :
    KeywordQueryService {
    /**
     * Nothing is opened until a method first touches database; after that every call reuses the
     * same instance.
     */
    private val database: SQLiteDatabase by lazy { SearchDbHelper(context, dbName).writableDatabase }

    // region logger
    private val logger by lazy { TagLogger("SearchIndexDao") }

    // endregion
    override fun deleteItems(items: List<SearchIndexEntry>): Int {
        // Returning early on an empty list also keeps items.first() in the finally block from
        // throwing, and no metric is reported.
        if (items.isEmpty()) return 0
        val begin = System.currentTimeMillis()
        var success = false
        var count = 0
        try {
            // LJI(false) runs before the loop and LJJIIJZLJL runs in finally, so the pair brackets
            // every per-item delete. LJJIIJ and success = true are reached only when the loop
            // finishes without an escaping exception.
            database.LJI(false)
            for (item in items) {
                // A failure on one item is logged and adds nothing to count, and the loop moves on
                // to the next item.
                try {
                    val where =
                        "$COLUMN_BUSINESS_TYPE=${item.businessType} AND $COLUMN_BUSINESS_ID='${escapeSql(item.businessId)}' AND $COLUMN_CONTENT_TYPE=${item.contentType} AND $COLUMN_GROUPING_TYPE=${item.groupingType} AND $COLUMN_GROUPING_ID='${escapeSql(item.groupingId)}'"
                    // count sums what each call returns; for example, three items whose calls
                    // return 1, 0 and 1 give 2.
                    count += database.LJIIZILJ(TABLE_NAME, where, null)
                } catch (ex: Exception) {
                    logger.e("delete failed $ex")
                }
            }
            database.LJJIIJ()
            success = true
        } catch (ex: Exception) {
            logger.error(ex)
        } finally {
            database.LJJIIJZLJL()
            val cost = System.currentTimeMillis() - begin
            // The event is tagged with the first item's business type, even when the batch mixes
            // types.
            val bt = items.first().businessType
            val mp =
                DmSearchDbMetrics.buildDbOperationEvent(items.size, cost, bt, "delete", success)
            // When buildDbOperationEvent returns null, nothing is reported; otherwise its pair is
            // passed to the reporter as two arguments.
            mp?.let {
                SearchSettings.get()
                    .reporter.report(it.first, it.second)
            }
        }
        return count
    }

    override fun insertItems(items: List<SearchIndexEntry>, enableTx: Boolean): Int {
        if (items.isEmpty()) return 0
        var count = 0
        val begin = System.currentTimeMillis()
        var success = false
        // Without enableTx, runCatching ends the loop at the first exception that escapes
        // insertItem. In that case count keeps the items already written and success stays false.
        // insertItem already turns errors from its own delete and insert calls into false.
        if (!enableTx) {
            runCatching {
                for (item in items) {
                    if (insertItem(item)) count++
                }
                success = true
            }
        } else {
            try {
                // With enableTx, each item gets its own try, so one failure does not stop the
                // others. The LJI and LJJIIJZLJL pair wraps the loop as in deleteItems.
                database.LJI(false)
                for (item in items) {
                    try {
                        if (insertItem(item)) count++
                    } catch (ex: Exception) {
                        logger.e("Insert inner failed $ex")
                    }
                }
                database.LJJIIJ()
                success = true
            } catch (ex: Exception) {
                logger.error(ex)
            } finally {
                database.LJJIIJZLJL()
            }
        }

        // Both paths reach this point for non-empty input, so every insert batch is timed and
        // offered to the metrics builder.
        val end = System.currentTimeMillis()
        val cost = end - begin
        val bt = items.first().businessType
        val mp =
            DmSearchDbMetrics.buildDbOperationEvent(items.size, cost, bt, "insert", success)
        mp?.let {
            SearchSettings.get()
                .reporter.report(it.first, it.second)
        }
        return count
    }

    /**
     * Deletes any row with the item's five-part key, then inserts the item only if searchContent
     * is non-empty. For example, an item with empty searchContent removes its old row, skips the
     * insert, keeps rowId at -1 and returns false.
     */
    private fun insertItem(item: SearchIndexEntry): Boolean {
        val cv = ContentValues()
        cv.put(COLUMN_BUSINESS_TYPE, item.businessType)
        cv.put(COLUMN_BUSINESS_ID, item.businessId)
        cv.put(COLUMN_CONTENT_TYPE, item.contentType)
        cv.put(COLUMN_SEARCH_CONTENT, item.searchContent)
        cv.put(COLUMN_UPDATE_TIME, item.updateTime)
        cv.put(COLUMN_GROUPING_TYPE, item.groupingType)
        cv.put(COLUMN_GROUPING_ID, item.groupingId)
        cv.put(COLUMN_FILTER, item.filter)
        cv.put(COLUMN_EXT, item.ext)
        var rowId = INVALID_ROW_ID
        try {
            val where =
                "$COLUMN_BUSINESS_TYPE=${item.businessType} AND $COLUMN_BUSINESS_ID='${escapeSql(item.businessId)}' AND $COLUMN_CONTENT_TYPE=${item.contentType} AND $COLUMN_GROUPING_TYPE=${item.groupingType} AND $COLUMN_GROUPING_ID='${escapeSql(item.groupingId)}'"
            // Deleting first makes the insert act as a replace, since the table definition
            // declares no key of its own.
            database.LJIIZILJ(TABLE_NAME, where, null)
            if (item.searchContent.isNotEmpty()) rowId = database.LJJLIIIJL(TABLE_NAME, cv, 0)
        } catch (ex: Throwable) {
            // a failed write leaves rowId invalid
        }
        logger.d("insert=$item res=$rowId")
        return rowId != INVALID_ROW_ID
    }

    /**
     * Removes rows whose business_type is 3. True only means the call did not throw, not that any
     * row matched.
     */
    override fun clearBusinessType3(): Boolean {
        return try {
            database.LJIIZILJ(TABLE_NAME, "$COLUMN_BUSINESS_TYPE=3", null)
            true
        } catch (e: Throwable) {
            false
        }
    }

    override fun queryByBusinessType(businessType: Int): List<SearchIndexEntry> {
        // Unlike the other queries, this value is bound through selectionArgs instead of being
        // placed in the SQL text.
        val selection = "$COLUMN_BUSINESS_TYPE=?"
        val selectionArgs = arrayOf(businessType.toString())
        val sql = "SELECT * FROM $TABLE_NAME WHERE $selection"
        val result = mutableListOf<SearchIndexEntry>()
        var ap: WcdbCursor? = null
        try {
            ap = database.LJL(sql, selectionArgs, null)
            while (ap.moveToNext()) {
                with(ap) {
                    val businessTypeIndex = ap.getColumnIndex(COLUMN_BUSINESS_TYPE)
                    val businessIdIndex = ap.getColumnIndex(COLUMN_BUSINESS_ID)
                    val contentTypeIndex = ap.getColumnIndex(COLUMN_CONTENT_TYPE)
                    val searchContentIndex = ap.getColumnIndex(COLUMN_SEARCH_CONTENT)
                    val updateTimeIndex = ap.getColumnIndex(COLUMN_UPDATE_TIME)
                    val groupingTypeIndex = ap.getColumnIndex(COLUMN_GROUPING_TYPE)
                    val groupingIdIndex = ap.getColumnIndex(COLUMN_GROUPING_ID)
                    val filterIndex = ap.getColumnIndex(COLUMN_FILTER)
                    val extIndex = ap.getColumnIndex(COLUMN_EXT)

                    result.add(
                        SearchIndexEntry(
                            ap.getInt(businessTypeIndex),
                            ap.getString(businessIdIndex),
                            ap.getInt(contentTypeIndex),
                            ap.getString(searchContentIndex),
                            ap.getLong(updateTimeIndex),
                            ap.getInt(groupingTypeIndex),
                            ap.getString(groupingIdIndex),
                            ap.getString(filterIndex),
                            ap.getString(extIndex)
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            // rows read before the failure are still returned
        }
        // Every Throwable is caught above, so this close runs on both paths; ap is still null if
        // LJL itself threw.
        ap?.close()
        return result
    }

    /**
     * Only rows with business_type 3 are affected; for example, groupingId a'b is written into the
     * SQL as 'a''b'.
     */
    override fun deleteByGroupingId(groupingId: String) {
        try {
            val where = "$COLUMN_BUSINESS_TYPE=3" +
                " AND $COLUMN_GROUPING_ID='${escapeSql(groupingId)}'"
            database.LJIIZILJ(TABLE_NAME, where, null)
        } catch (err: Throwable) {
            // failures are ignored
        }
    }

    /**
     * Builds one SELECT that matches the keyword and then adds optional AND clauses. An empty
     * businessTypes, a null filter, a null grouping and a null or empty contentTypes each add
     * nothing. For example, keyword hi, filter x and contentTypes [1, 2] give MATCH 'hi' AND
     * filter LIKE '%x%' AND content_type IN ( 1, 2 );
     */
    override fun queryByKeyword(
        keyword: String,
        filter: String?,
        grouping: String?,
        businessTypes: List<ConversationBusiness.BusinessType>,
        contentTypes: List<Int>?
    ): List<ConversationMessage> {
        // sql
        var sql = "SELECT * FROM $TABLE_NAME WHERE ${SearchIndexColumn.COLUMN_SEARCH_CONTENT.columnName} MATCH '${escapeSql(keyword)}'"
        // business type, default all
        if (businessTypes.isNotEmpty()) {
            // The IN list is written as ( a, b ) from each element's toString().
            sql += " AND $COLUMN_BUSINESS_TYPE IN ${
            businessTypes.joinToString(
                prefix = "( ",
                postfix = " )",
                separator = ", "
            ) { it.toString() }
            }"
        }
        // filter, default nothing
        if (filter != null) {
            // The wildcards on both sides make this a substring test on the filter column.
            sql += " AND $COLUMN_FILTER LIKE '%${escapeSql(filter)}%'"
        }
        // grouping id
        if (grouping != null) {
            // Unlike filter, the grouping id must match exactly.
            sql += " AND $COLUMN_GROUPING_ID = '${escapeSql(grouping)}'"
        }
        // content type
        if (contentTypes != null && contentTypes.isNotEmpty()) {
            sql += " AND $COLUMN_CONTENT_TYPE IN ${
            contentTypes.joinToString(
                prefix = "( ",
                postfix = " )",
                separator = ", "
            ) { it.toString() }
            }"
        }
        sql += ";"
        logger.info("queryByKeyword => $sql")
        var ap: WcdbCursor? = null
        val result = mutableListOf<ConversationMessage>()
        try {
            // All values are already inside the SQL text, so an empty argument array is passed.
            ap = database.LJL(sql, emptyArray(), null)
            logger.info("queryByKeyword result count ${ap.count}")
            while (ap.moveToNext()) {
                // A row that readItem cannot map comes back as null and is skipped, and the
                // following rows are still read.
                readItem(ap)?.let {
                    result.add(it)
                }
            }
        } catch (ex: Throwable) {
            logger.error(ex)
        }
        ap?.close()
        return result
    }

    /**
     * Maps the current cursor row, using -1 for hit and an empty string for a NULL ext. When
     * grouping_type is NULL, both groupingType and groupingId fall back to the business type and
     * id. For example, business type 2, id u1 and a NULL grouping_type give groupingType 2 and
     * groupingId u1. The grouping_id column is not consulted in that case.
     */
    private fun readItem(ap: WcdbCursor): ConversationMessage? {
        try {
            with(ap) {
                val businessTypeIndex = ap.getColumnIndex(COLUMN_BUSINESS_TYPE)
                val businessIdIndex = ap.getColumnIndex(COLUMN_BUSINESS_ID)
                val contentTypeIndex = ap.getColumnIndex(COLUMN_CONTENT_TYPE)
                val searchContentIndex = ap.getColumnIndex(COLUMN_SEARCH_CONTENT)
                val groupingTypeIndex = ap.getColumnIndex(COLUMN_GROUPING_TYPE)
                val groupingIdIndex = ap.getColumnIndex(COLUMN_GROUPING_ID)
                val extIndex = ap.getColumnIndex(COLUMN_EXT)
                val updateTimeIndex = ap.getColumnIndex(COLUMN_UPDATE_TIME)

                val isNullGroupingType = ap.isNull(groupingTypeIndex)
                val isNullExt = ap.isNull(extIndex)

                return ConversationMessage(
                    businessType = ap.getInt(businessTypeIndex),
                    id = ap.getString(businessIdIndex),
                    type = ap.getInt(contentTypeIndex),
                    context = ap.getString(searchContentIndex),
                    time = ap.getLong(updateTimeIndex),
                    groupingType = if (isNullGroupingType) {
                        ap.getInt(businessTypeIndex)
                    } else {
                        ap.getInt(groupingTypeIndex)
                    },
                    groupingId = if (isNullGroupingType) {
                        ap.getString(businessIdIndex)
                    } else {
                        ap.getString(groupingIdIndex)
                    },
                    ext = if (!isNullExt) ap.getString(extIndex) else "",
                    hit = Pair(-1, 0)
                )
            }
        } catch (ex: Throwable) {
            // Any read error is logged and the row is reported as null to the caller.
            logger.error(ex)
        }
        return null
    }

    companion object {
        private const val TABLE_NAME = "im_search_index_new"

        // business info
        private const val COLUMN_BUSINESS_TYPE = "business_type"
        private const val COLUMN_BUSINESS_ID = "business_id"

        // search info
        private const val COLUMN_CONTENT_TYPE = "content_type"
        private const val COLUMN_SEARCH_CONTENT = "search_content"

        // grouping
        private const val COLUMN_GROUPING_TYPE = "grouping_type"
        private const val COLUMN_GROUPING_ID = "grouping_id"

        // additional
        private const val COLUMN_FILTER = "filter"
        private const val COLUMN_EXT = "ext"

        // core
        private const val COLUMN_UPDATE_TIME = "update_time"

        /**
         * insertItem keeps this value when it skips or fails the insert, and it compares against
         * it to return false.
         */
        private const val INVALID_ROW_ID = -1L

        // doubles single quotes so a value stays inside its SQL string literal
        private fun escapeSql(value: String?): String? = value?.replace("'", "''")
    }
}
