/*
 * Puts an item at the front of the recent inbox-search history and saves the result. NORMAL items
 * go to the keyword list under keyword_repo, and every other type goes to the user list under
 * user_repo. Each branch loads its list, removes the first entry with the same content, inserts
 * the new item at index 0, trims from the end and writes the whole list back as JSON.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem
import com.ss.android.ugc.aweme.utils.JsonParseUtils

internal fun storeRecentItemJob(item: InboxSearchRecentStoreItem) {
    TraceLogger.begin("InboxSearchRecentRepository@1b61.storeRecentItem\$1")
    when (item.type) {
        InboxSearchItemType.NORMAL -> {
            Logger.log("InboxSearchRecentRepository", StringBuilder().append("storeRecentKeyWord, keyword = ").append(item.content).toString())
            InboxSearchRecentRepository.loadRecentKeywords()
            var found: InboxSearchRecentStoreItem? = null
            val keywordIterator = InboxSearchRecentRepository.keywordList.iterator()
            while (keywordIterator.hasNext()) {
                val next = keywordIterator.next()
                if (next.content == item.content) {
                    found = next
                    break
                }
            }
            // Removing the old copy first moves a repeated entry to the front instead of storing
            // it twice. For example, storing the third keyword again makes it first and leaves the
            // list size unchanged.
            InboxSearchRecentRepository.keywordList.remove(found)
            // Most recent entry goes first; the list keeps at most 20 entries
            ListProtector.add(InboxSearchRecentRepository.keywordList, 0, item)
            // A loop rather than one removal, so a loaded list that was already over 20 is also
            // cut down. In the usual case, 20 entries plus the new one give 21, and one removal
            // from the end leaves 20.
            while (InboxSearchRecentRepository.keywordList.size > 20) {
                val keywordList = InboxSearchRecentRepository.keywordList
                ListProtector.remove(keywordList, ListUtils.getLastIndex(keywordList))
            }
            InboxSearchRecentRepository.store().storeString("keyword_repo", JsonParseUtils.toJson(InboxSearchRecentRepository.keywordList))
        }
        else -> {
            Logger.log("InboxSearchRecentRepository", StringBuilder().append("storeRecentUserOrGroup, id = ").append(item.content).toString())
            InboxSearchRecentRepository.loadRecentUsers()
            var found: InboxSearchRecentStoreItem? = null
            val userIterator = InboxSearchRecentRepository.userList.iterator()
            while (userIterator.hasNext()) {
                val next = userIterator.next()
                if (next.content == item.content) {
                    found = next
                    break
                }
            }
            InboxSearchRecentRepository.userList.remove(found)
            // Mirrors the keyword branch: the matching entry is removed, the new item goes to the
            // front, and the last entries are dropped.
            ListProtector.add(InboxSearchRecentRepository.userList, 0, item)
            while (InboxSearchRecentRepository.userList.size > 20) {
                val userList = InboxSearchRecentRepository.userList
                ListProtector.remove(userList, ListUtils.getLastIndex(userList))
            }
            InboxSearchRecentRepository.store().storeString("user_repo", JsonParseUtils.toJson(InboxSearchRecentRepository.userList))
        }
    }
    TraceLogger.end("InboxSearchRecentRepository@1b61.storeRecentItem\$1")
}
