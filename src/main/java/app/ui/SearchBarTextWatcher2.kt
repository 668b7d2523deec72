/*
 * Watches edits to the search text. beforeTextChanged records the previous text and the theme
 * flag. afterTextChanged compares the old and new text to toggle the end icon, split layout and
 * search entry, then republishes the input state and reports typing on the SUG page.
 */
package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem

internal class SearchBarTextWatcher2(val assem: ECSearchBarAssem) : TextWatcher {

    var lastText: String = ""

    override fun afterTextChanged(editable: Editable) {
        val text = editable.toString()

        // Only the empty-to-non-empty transition lands here, for example "" to "a"; "a" to "ab"
        // matches neither branch and leaves the icons as they are.
        if (!TextUtils.isEmpty(text) && TextUtils.isEmpty(lastText)) {
            // On the result page with tab type 1, the end icon stays hidden even though text is
            // present.
            val isShowBack = assem.viewModel.contextAbility?.searchPageState?.pageState == SearchPageType3.RESULT && assem.viewModel.currentTabType() == 1
            if (isShowBack) {
                ViewUtils5.setVisibility(assem.endIcon, View.GONE)
                assem.updateSplitLayout(false)
            } else {
                ViewUtils5.setVisibility(assem.endIcon, if (assem.hideEndIcon) View.GONE else View.VISIBLE)
                assem.updateSplitLayout(true)
            }
            assem.updateSearchEntry(false)
        } else if (TextUtils.isEmpty(text)) {
            ViewUtils5.setVisibility(assem.endIcon, View.GONE)
            assem.updateSearchEntry(true)
            assem.updateSplitLayout(false)
        }

        // update InputState
        val hasFocus = assem.searchEditText.isFocused
        assem.viewModel.apply {
            val newState = SearchInputState2(text, hasFocus, assem.viewModel.isInputEnabled())
            (if (newState != inputStateLiveData.value)
                inputStateLiveData::setValue
            else null)?.invoke(newState)
        }

        // typing
        if (SugInputConfigHolder.sugInputModel.enable &&
            assem.viewModel.pageType == SearchPageType3.SUG
        ) {
            TypingMonitor.instance.onTyping()
        }
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        val keyword = sequence.toString()
        // This runs before each edit, so lastText still holds the pre-edit text when
        // afterTextChanged compares against it.
        lastText = keyword
        assem.isDarkTheme = keyword.isBlank()
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
    }
}
