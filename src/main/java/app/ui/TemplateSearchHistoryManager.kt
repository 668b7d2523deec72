/*
 * Persists the per-user search-history list as one JSON string in a key-value store, keyed by the
 * current user id. Every operation reloads the full list from disk, edits a fresh copy, writes the
 * whole list back and returns it, so nothing is cached between calls. New and touched entries go
 * to the front, and adding a keyword caps the list at twenty.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

/**
 * 查询记录本地管理类。
 * 用于管理当前用户维度的历史记录读写逻辑。
 */
class TemplateSearchHistoryManager : SearchHistoryDataSource<TemplateSearchHistoryItem> {

    private val kevaStore by lazy {
        Keva.getRepo("template_search_history")
    }

    private val gson by lazy {
        Gson()
    }

    /**
     * Read anew on each access, so a change of signed-in user switches which stored list is used.
     */
    val cacheKey: String
        get() {
            val uid = ServiceLocator.getInstance().getAccountService().currentUserID
            Logger.info(
                LogModule.DEFAULT,
                "TemplateSearchHistoryManager",
                "jdoe.dbg currentUserHistoryKey = $uid"
            )
            return uid
        }

    override fun getAll(): List<TemplateSearchHistoryItem> = loadHistory()

    override fun addKeyword(keyword: String): List<TemplateSearchHistoryItem> {
        // Whitespace is trimmed before truncating to 300 characters.
        val normalizedKeyword = StringTruncator.truncate(MAX_KEYWORD_LENGTH, keyword.trim())
        val newItem = TemplateSearchHistoryItem(
            normalizedKeyword,
            ServiceLocator.getInstance().getAccountService().currentUserID,
            System.currentTimeMillis()
        )
        return loadHistory().apply {
            // Matching uses the item type's equals; a match is replaced by the new item at the
            // front, keeping the size.
            val existingIndex = indexOfFirst { it == newItem }
            if (existingIndex >= 0) {
                ListProtector.remove(this, existingIndex)
                ListProtector.add(this, 0, newItem)
            } else {
                ListProtector.add(this, 0, newItem)
                // Example: 20 stored entries plus a new one makes 21, so the oldest at the end is
                // dropped back to 20.
                if (size > MAX_HISTORY_COUNT) {
                    ListProtector.remove(this, size - 1)
                }
            }
        }.also { list ->
            saveHistory(list)
        }
    }

    override fun touchItem(item: TemplateSearchHistoryItem): List<TemplateSearchHistoryItem> {
        val list = loadHistory()
        val index = list.indexOfFirst { it == item }
        if (index >= 0) {
            ListProtector.remove(list, index)
            val timestamp = System.currentTimeMillis()
            ListProtector.add(list, 0, TemplateSearchHistoryItem(item.keyword, item.uid, timestamp))
            saveHistory(list)
            return list
        }
        // Not stored: fall back to adding its keyword with the current user id; a null keyword
        // returns the list unsaved.
        return item.keyword?.let { addKeyword(it) } ?: list
    }

    override fun removeItem(item: TemplateSearchHistoryItem): List<TemplateSearchHistoryItem> {
        val list = loadHistory()
        list.removeAll { it == item }
        // Saved even when nothing matched.
        saveHistory(list)
        return list
    }

    override fun clearAll() {
        kevaStore.erase(cacheKey)
    }

    fun loadHistory(): MutableList<TemplateSearchHistoryItem> {
        // Missing or empty data yields an empty list.
        val json = kevaStore.getStringJustDisk(cacheKey, "")
        if (json.isEmpty()) {
            return mutableListOf()
        }
        return try {
            val type = object : TypeToken<MutableList<TemplateSearchHistoryItem>>() {}.getType()
            val collection = GsonProtectorUtils.fromJson(gson, json, type) as Collection<TemplateSearchHistoryItem>?
            if (collection != null) ArrayList(collection) else mutableListOf()
        } catch (e: s) {
            Logger.error(
                LogModule.DEFAULT,
                "TemplateSearchHistoryManager",
                "Failed to parse template search history list",
                e
            )
            mutableListOf()
        }
    }

    fun saveHistory(list: List<TemplateSearchHistoryItem>) {
        // Failures are logged and swallowed, so callers still return the edited list even if it
        // was not written.
        try {
            val json = gson.toJson(list)
            kevaStore.storeStringJustDisk(cacheKey, json)
        } catch (e: Exception) {
            Logger.error(
                LogModule.DEFAULT,
                "TemplateSearchHistoryManager",
                "Failed to save template search history list",
                e
            )
        }
    }

    companion object {
        private const val MAX_KEYWORD_LENGTH = 300

        private const val MAX_HISTORY_COUNT = 20
    }
}
