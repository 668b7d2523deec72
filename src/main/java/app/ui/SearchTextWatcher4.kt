/*
 * Drives the search fragment from text edits. onTextChanged switches between the history view for
 * empty input and the status bar plus clear icon for non-empty input. afterTextChanged debounces a
 * search report through the fragment's searchJob, which the editor-action listener also cancels. A
 * lone space is wiped at once.
 */
package app.ui

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment
import kotlinx.coroutines.delay

class SearchTextWatcher4(val fragment: MultiCoHostSearchFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the text fires this watcher again with empty text, which then takes the history
        // branch below.
        if (s.toString() == " ") {
            fragment.editText?.setText("")
            return
        }

        if (s?.isEmpty() == true) {
            logDebug("MultiCoHostSearchFrag", "auto search to show historyView")
            fragment.clearIcon?.let { ViewUtils.setVisibility(it, 8) }
            fragment.setViewsVisibility(fragment.searchRecycler) {}

            val shouldShowHistory =
                CapsuleCounter.searchHistory.value?.isNotEmpty() == true

            // refreshHistoryList gets false when the stored history is null or empty, otherwise
            // true followed by a tag refresh on the history holder.
            if (!shouldShowHistory) {
                fragment.refreshHistoryList(false)
            } else {
                fragment.refreshHistoryList(true)
                fragment.historyItemBinder?.holder?.refreshTags()
            }
        } else {
            logDebug("MultiCoHostSearchFrag", "auto search to show preLoadView")
            fragment.clearIcon?.let { ViewUtils.setVisibility(it, 0) }
            fragment.setViewsVisibility(fragment.statusBar) {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString() == " ") {
            fragment.editText?.setText("")
            return
        }

        val searchWord = s.toString()

        if (searchWord.isNotEmpty()) {
            // Cancelling the previous job first means only a query left unchanged for 500 ms is
            // reported; typing a then b within 200 ms reports only "ab".
            fragment.searchJob?.cancel()
            fragment.searchJob = CoroutineScopeProxy3.start(CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher)) {
                val startTime = SystemClock.elapsedRealtime()
                logDebug(
                    "MultiCoHostSearchFrag", "search job start"
                )
                delay(500)
                if (fragment.mStatusActive) {
                    // Page index 3 is used when textSet was raised, 1 otherwise; the flag is
                    // cleared so it affects one search only.
                    val pageIndex = if (fragment.textSet) 3 else 1
                    fragment.pageIndex = pageIndex
                    fragment.textSet = false
                    fragment.presenter?.reportInviteResult(pageIndex, startTime, searchWord)
                }
            }
        } else {
            logDebug("MultiCoHostSearchFrag", "search job cancel by 'search word is null'")
            fragment.searchJob?.cancel()
        }
    }
}
