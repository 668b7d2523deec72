/*
 * Hands out a SearchIndexDao bound to the current key from keySource, building a new one on first
 * use or whenever that key changes.
 */
package app.ui

import android.content.Context

class SearchDaoProvider(
    private val keySource: SearchKeySource,
    private val context: Context
) : ServiceProvider4 {

    private var dao: SearchIndexDao? = null
    private var currentKey = "init"

    override fun getDao(): SearchIndexDaoBase {
        // The key is read on every call, and it also serves as the database name passed to the new
        // DAO.
        if (dao == null || currentKey != keySource.key) {
            currentKey = keySource.key
            dao = SearchIndexDao(context, currentKey)
        }
        return dao ?: error("Search Dao is null")
    }
}
