/*
 * Keeps per-business-key lists of shared links, newest first, in an in-memory map backed by JSON
 * strings in the "PermissionListTemp" Keva repository. recordShare fetches a cover URL and title
 * for a link in the background and passes the item to saveItem. saveItem merges it into the list
 * from getShareList and updates both the map and the store. setKevaRecords preloads four fixed
 * keys into the map.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShareListCache {

    private val cache: MutableMap<String, List<ShareItem>> = mutableMapOf()
    private val dispatcher = Dispatchers.IO
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val keva: Keva by lazy {
        Keva.getRepo("PermissionListTemp")
    }
    private val gson: Gson by lazy {
        Gson()
    }
    private val listType: Type = object : TypeToken<List<ShareItem>>() {}.type

    @JvmStatic
    suspend fun saveItem(biz: String?, item: ShareItem) {
        if (biz.isNullOrEmpty()) return
        if (item.url.isEmpty()) return
        withContext(dispatcher) {
            // Takes the current list from the map or Keva, keeps at most 9 old entries, drops any
            // with the same url, then puts the new item first, so the list stays at 10 or fewer.
            // For example, a duplicate at index 3 of 10 leaves 9 items.
            getShareList(biz).let { items ->
                val updateItems = items.take(9).toMutableList().apply {
                    removeAll { it.url == item.url }
                    add(0, item)
                }
                cache[biz] = updateItems
                keva.storeString(biz, gson.toJson(updateItems))
            }
        }
    }

    @JvmStatic
    fun recordShare(biz: String?, url: String?) {
        if (!StoryShareEnableBox.get()) return
        if (url.isNullOrEmpty()) return
        // biz is checked only inside saveItem, so the cover and title lookup still runs for a null
        // or empty biz. SupervisorJob keeps one failed launch from cancelling the scope.
        scope.launch {
            val og = url.atsGetOGInfoWithCache()
            val shareItem = ShareItem(
                url,
                og.coverUrl,
                og.title
            )
            saveItem(biz, shareItem)
        }
    }

    @JvmStatic
    fun getShareList(biz: String): List<ShareItem> {
        // A cache miss reads and parses Keva without filling the map, so each miss repeats the
        // read. A parse failure or null gives an empty list, and at most 10 entries come back as a
        // new ArrayList.
        return cache[biz] ?: run {
            val jsonString = keva.getString(biz, "[]")
            val list =
                try {
                    GsonProtectorUtils.fromJson<List<ShareItem>?>(gson, jsonString, listType)
                } catch (e: s) {
                    emptyList<ShareItem>()
                }
                    ?: emptyList<ShareItem>()
            ArrayList(list.take(10))
        }
    }

    suspend fun setKevaRecords() {
        arrayListOf(
            "others_video_share_list",
            "self_video_share_list",
            "reflow_video_share_list",
            "more_share_list"
        ).map { biz ->
            val items = withContext(dispatcher) {
                val jsonString = keva.getString(biz, "[]")
                try {
                    GsonProtectorUtils.fromJson<List<ShareItem>?>(gson, jsonString, listType)
                } catch (e: s) {
                    emptyList<ShareItem>()
                }
                    ?: emptyList<ShareItem>()
            }
            // Empty lists are not cached, so those keys fall back to getShareList's Keva read.
            // Preloaded lists are not trimmed to 10.
            if (items.isNotEmpty()) {
                cache[biz] = ArrayList(items)
            }
        }
    }
}
