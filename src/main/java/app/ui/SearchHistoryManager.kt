/*
 * Rewrites stored search histories and caches the latest lists in memory. updateHistory does the
 * work for one storage key: it re-saves the stored entries or replaces them with the kept
 * keywords. When asked, and only for a recent key, it also has the PnS service clear them
 * remotely. The fragment and entrance entry points derive the key from entrance data and turn that
 * clearing on. updateAllHistories runs every recent key without it, skips excludeKey only when it
 * is non-empty, and returns true only if all keys succeed; a failure does not stop later keys. The
 * cache fields feed history JSON encoding and music lookup.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PnSSearchHistoryServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData
import com.ss.android.ugc.aweme.search.model.SearchHistory
import org.json.JSONArray

object SearchHistoryManager {

    var historyList: List<SearchHistory>? = null
    var historyTimestampsJson: String? = null

    var musicHistoryList: List<SearchHistory>? = null
    var validMusicHistoryList: List<SearchHistory>? = null
    var musicHistoryTimestampsJson: String? = null

    /**
     * @param historyKey 历史存储key
     * @param historyType 刷新历史类型 （倒查值：del_after_pns）
     * @param keepHistoryKeywords 需要保留倒查的query
     * @param clearRemoteHistory 为 true 时重新保存已有历史，否则保存 keepHistoryKeywords
     */
    @JvmStatic
    fun updateHistory(
        historyKey: String,
        historyType: String,
        keepHistoryKeywords: List<String>,
        clearRemoteHistory: Boolean,
        clearTcmHistory: Boolean
    ): Boolean = try {
        // Any exception, including the one a missing store raises at saveHistoryList, makes the
        // method return false instead of propagating.
        val store: HistoryStore? = HistoryFactory.getStore(historyKey)

        val historyToSave = if (clearRemoteHistory) {
            // Re-saves the current stored entries; an absent store or a null copy gives an empty
            // list.
            store?.getHistories()?.copyOrNull() ?: emptyList()
        } else {
            keepHistoryKeywords.map { SearchHistory(it, 0) }
        }

        store!!.saveHistoryList(historyType, historyToSave)

        // Remote clearing is only requested for keys found among the recent keys; null entries are
        // sent as empty keywords.
        if (clearTcmHistory && HistoryFactory.getRecentKeys().contains(historyKey)) {
            PnSSearchHistoryServiceImpl.service().clearSearchHistory(
                historyToSave.map { it?.keyword ?: "" },
                HistorySaveTask(historyToSave, historyKey)
            )
        }
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun updateHistoryForFragment(
        fragment: Fragment?,
        keepHistoryKeywords: List<String>,
        clearRemoteHistory: Boolean,

        activityInput: Activity? = null,
        historyType: String = "del_after_pns"
    ) {
        // 获取宿主
        val host: Activity? = activityInput ?: run {
            val contextActivity = fragment?.context?.getActivityFromContext()
            // With the SAF switch on, any SafActivity qualifies; with it off, the activity must
            // also have enableSAF set.
            val safEnabled = if (SafSwitch.isSafEnabled()) contextActivity is SafActivity
            else contextActivity is SafActivity && contextActivity.enableSAF
            val safFragment = if (safEnabled) fragment?.findSafFragment() else null
            SAFHelper.getSafActivity(safFragment)
        } ?: run {
            // Fallback used only when the experiment is on: it takes the top activity's host and
            // uses it only if it is a HostActivity with the ecom search tab selected.
            if (!Experiment.isEnabled()) return@run null
            val topActivity = ActivityStack.getTopHolder()?.activity
                ?.let { Fragments.getHostActivity(it) } as? HostActivity
            if (ServiceManager.get()
                    .getService(IEcomSearchService::class.java)
                    .isTabSelected(topActivity) && topActivity != null
            ) {
                topActivity
            } else {
                null
            }
        }

        // Without a HostActivity host, entranceData stays null and getKey receives null.
        val entranceData = (host as? HostActivity)
            ?.let { fragment.getSearchEnterParam(it) }
            ?.ecSearchEntranceData

        updateHistory(
            historyKey = HistoryFactory.getKey(entranceData),
            historyType = historyType,
            keepHistoryKeywords = keepHistoryKeywords,
            clearRemoteHistory = clearRemoteHistory,
            clearTcmHistory = true
        )
    }

    private fun Fragment.findSafFragment(): SafFragment? {
        // Checks this fragment first, then walks up through parents; the nearest SafFragment wins,
        // or null is returned at the root.
        var fragment: Fragment? = this
        while (fragment != null) {
            if (fragment is SafFragment) return fragment
            fragment = fragment.parentFragment
        }
        return null
    }

    /**
     * Ecom通用实现
     */
    fun updateHistoryForEntrance(
        keepHistoryKeywords: List<String>,
        clearRemoteHistory: Boolean,
        entrance: ECSearchEntranceData?,
        historyType: String
    ) {
        updateHistory(
            historyKey = HistoryFactory.getKey(entrance),
            historyType = historyType,
            keepHistoryKeywords = keepHistoryKeywords,
            clearRemoteHistory = clearRemoteHistory,
            clearTcmHistory = true
        )
    }

    /**
     * @param excludeKey 排除更新的历史存储key
     */
    @JvmOverloads
    @JvmStatic
    fun updateAllHistories(
        keepHistoryKeywords: List<String>,
        clearRemoteHistory: Boolean,
        excludeKey: String? = null,
        historyType: String = "del_after_pns"
    ): Boolean = HistoryFactory.getRecentKeys()
        .filterNot { it == excludeKey && !excludeKey.isNullOrEmpty() } // exclude the specific key
        .map { key ->
            updateHistory(
                historyKey = key,
                historyType = historyType,
                keepHistoryKeywords = keepHistoryKeywords,
                clearRemoteHistory = clearRemoteHistory,
                clearTcmHistory = false
            )
        }.fold(true) { acc, result -> acc && result }

    @JvmStatic
    fun findMusicHistoryByKeyword(keyword: String): SearchHistory? {
        return if (NetworkManager.isNetworkAvailable()) {
            // Only entries with a non-empty musicId are searched; without a network, or with no
            // match, null is returned.
            validMusicHistoryList?.find { it.keyword == keyword }
        } else null
    }

    fun encodedHistoryJson(isMusic: Boolean): String {
        // Music mode falls back to the general list while no music history is cached.
        val allHistoryList = if (isMusic) {
            (musicHistoryList ?: historyList)
        } else {
            historyList
        }
        val jsonArray = JSONArray()
        // Each entry goes in as its toString text; a null list yields an empty array, which is
        // still URI-encoded.
        allHistoryList?.forEach {
            jsonArray.put(it.toString())
        }
        return Uri.encode(jsonArray.toString())
    }

    fun updateHistoryTimestamps(data: List<SearchHistory>?) {
        // Null input caches an empty list; the timestamps follow as strings, in the same order.
        historyList = data?.copyList() ?: emptyList()

        val timestampsArray = JSONArray()
        historyList!!.forEach {
            timestampsArray.put(it.timestamp.toString())
        }
        historyTimestampsJson = timestampsArray.toString()
    }

    fun updateMusicHistory(data: List<SearchHistory>?) {
        try {
            musicHistoryList = data?.copyList() ?: emptyList()
            // The valid list keeps only entries with a non-empty musicId, the only ones
            // findMusicHistoryByKeyword can return.
            validMusicHistoryList = musicHistoryList!!.filter { StringParser.isNotEmpty(it.musicId) }

            val musicTimestampsArray = JSONArray()
            musicHistoryList!!.forEach {
                musicTimestampsArray.put(it.timestamp.toString())
            }
            musicHistoryTimestampsJson = musicTimestampsArray.toString()
        } catch (exception: Exception) {
            // Fields assigned before a failure keep their new values; the error is reported, not
            // thrown.
            exception.report("updateHistoryWithMusic")
        }
    }
}
