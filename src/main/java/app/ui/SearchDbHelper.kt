/*
 * Opens the search database and, on creation, defines a full-text FTS4 table and a matching
 * fts3tokenize table. One SearchSettings flag controls both the write-ahead logging call in init
 * and the LJJIJIL call in onConfigure. Creation errors are logged rather than thrown.
 */
package app.ui

import android.content.Context
import com.tencent.wcdb.database.SQLiteDatabase

class SearchDbHelper(context: Context?, dbName: String?) :
    OpenHelper(context, dbName, null, 1, null) {

    /**
     * The same enableWal flag gates LJJIJIL in onConfigure, so both settings follow one switch.
     */
    init {
        if (SearchSettings.config.enableWal) {
            setWriteAheadLoggingEnabled(true)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        Unit

    override fun onCreate(db: SQLiteDatabase) {
        try {
            // create if not exists
            val createTableSQL = "CREATE VIRTUAL TABLE IF NOT EXISTS " + TABLE_NAME +
                " USING fts4(" +
                COLUMN_BUSINESS_TYPE + " INTEGER, " + COLUMN_BUSINESS_ID + " TEXT," +
                COLUMN_CONTENT_TYPE + " INTEGER, " + COLUMN_SEARCH_CONTENT + " TEXT, " +
                COLUMN_UPDATE_TIME + " INTEGER, " +
                COLUMN_GROUPING_TYPE + " INTEGER, " + COLUMN_GROUPING_ID + " TEXT, " +
                COLUMN_FILTER + " TEXT, " + COLUMN_EXT + " TEXT, " +
                "notindexed=" + COLUMN_BUSINESS_TYPE + ", notindexed=" + COLUMN_BUSINESS_ID + ", notindexed=" + COLUMN_CONTENT_TYPE +
                ", notindexed=" + COLUMN_UPDATE_TIME + ", notindexed=" + COLUMN_GROUPING_TYPE + ", notindexed=" + COLUMN_GROUPING_ID +
                ", notindexed=" + COLUMN_FILTER + ", notindexed=" + COLUMN_EXT +
                ", tokenize=mmicu" +
                ");"
            // Every column except search_content is marked notindexed. Under FTS4 this means only
            // search_content is tokenized and searchable with MATCH, while the other columns are
            // only stored for reading back.
            db.LJJIZ(createTableSQL, null)
            // This fts3tokenize table exposes the same tokenizer as a queryable table, so text can
            // be split into tokens the same way the index splits it.
            val createTokenTableSQL = "CREATE VIRTUAL TABLE IF NOT EXISTS " + TABLE_TOKEN_NAME +
                " USING fts3tokenize(mmicu);"
            db.LJJIZ(createTokenTableSQL, null)
        } catch (e: Throwable) {
            // The exception is only logged, so opening still proceeds even if a table could not be
            // created.
            logger.error(e)
        }
    }

    override fun onConfigure(db: SQLiteDatabase) {
        if (SearchSettings.config.enableWal) {
            db.LJJIJIL()
        }
    }

    private val logger by lazy { TagLogger("SearchDbHelper") }

    companion object {
        /**
         * SearchIndexDao keeps its own copy of these table and column names, and its SQL relies on
         * both copies matching.
         */
        private const val TABLE_NAME = "im_search_index_new"
        private const val TABLE_TOKEN_NAME = "im_search_token_new"
        private const val COLUMN_BUSINESS_TYPE = "business_type"
        private const val COLUMN_BUSINESS_ID = "business_id"
        private const val COLUMN_CONTENT_TYPE = "content_type"
        private const val COLUMN_SEARCH_CONTENT = "search_content"
        private const val COLUMN_UPDATE_TIME = "update_time"
        private const val COLUMN_GROUPING_TYPE = "grouping_type"
        private const val COLUMN_GROUPING_ID = "grouping_id"

        // additional
        private const val COLUMN_FILTER = "filter"
        private const val COLUMN_EXT = "ext"
        private var initialized = false
    }
}
