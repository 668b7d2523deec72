/*
 * Reads and rewrites a shared list of search tabs. When the holder's switch is enabled, each call
 * locks on the list object itself; otherwise it touches the list unlocked. Because the lock is the
 * list instance, callers must change the contents in place through replaceTabs rather than swap
 * the reference.
 */
package app.ui

import com.ss.android.ugc.aweme.search.SearchTabInfo

object SearchTabListUtils {
    fun getTabNames(tabs: List<SearchTabInfo>): List<String> {
        return if (FixSearchTabConcurrentBugHolder.isEnabled()) {
            synchronized(tabs) {
                tabs.mapTo(mutableListOf()) { it.tabName }
            }
        } else {
            tabs.mapTo(mutableListOf()) { it.tabName }
        }
    }

    fun getTabIndexOf(tabName: String?, tabs: List<SearchTabInfo>): Int {
        if (FixSearchTabConcurrentBugHolder.isEnabled()) {
            return synchronized(tabs) {
                tabs.indexOfFirst { it.tabName == tabName }
            }
        } else {
            return tabs.indexOfFirst { it.tabName == tabName }
        }
    }

    // NOTE: 避免直接给tabs赋值，应该使用replaceTabs，总是修改tabs内容，不要更改tabs的指针
    fun replaceTabs(tabs: MutableList<SearchTabInfo>, newTabs: List<SearchTabInfo>) {
        if (FixSearchTabConcurrentBugHolder.isEnabled()) {
            synchronized(tabs) {
                // Clearing and refilling happen under one lock, so a locked reader never sees the
                // emptied list between the two steps.
                tabs.clear()
                tabs.addAll(newTabs)
            }
        } else {
            tabs.clear()
            tabs.addAll(newTabs)
        }
    }


    const val DEFAULT_INDEX = 0
}
