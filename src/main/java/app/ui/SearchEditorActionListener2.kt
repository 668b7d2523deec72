/*
 * Handles the keyboard search key in the multi-co-host search fragment. When the trimmed query is
 * non-empty it goes to the presenter, the keyboard is hidden and the status bar view is shown. Any
 * pending debounced search from the text watcher is cancelled so it cannot report a second time.
 * The search is then reported with page index 2.
 */
package app.ui

import android.os.SystemClock
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment

class SearchEditorActionListener2(val fragment: MultiCoHostSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchWord = fragment.editText?.hookLiveEditTextText(TextHookToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF8AJhVgcdTdZDViJS7KxlteluS4UTf+R2n5Kq6zvG9zOAmqXithS2+iqmR8x/COWp", null)).toString().trim()
            if (searchWord.isNotEmpty()) {
                logDebug(
                    "MultiCoHostSearchFrag", "click key board search"
                )
                fragment.presenter?.onKeywordChanged(searchWord)
                fragment.hideKeyboard()
                fragment.setViewsVisibility(fragment.statusBar) {}
                fragment.pageIndex = 2
                fragment.searchJob?.cancel()
                fragment.presenter?.reportInviteResult(fragment.pageIndex, SystemClock.elapsedRealtime(), searchWord)
            }
            // The search key is consumed even for an empty query; other actions return false so
            // default handling applies.
            return true
        }
        return false
    }
}
