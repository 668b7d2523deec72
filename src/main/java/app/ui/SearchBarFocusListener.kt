/*
 * Reacts to focus changes on the search edit text. It publishes a new input state to the view
 * model, then hides or dismisses the keyboard depending on pending focus and the page type.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem

internal class SearchBarFocusListener(val assem: ECSearchBarAssem) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        assem.let {
            // Losing focus while input is enabled changes nothing, so any focus loss that gets
            // past this line means input is disabled.
            if (!hasFocus && it.viewModel.isInputEnabled()) return

            val text =
                it.searchEditText.getSearchEditTextValue(
                    AccessCert(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWkPY9z6oqz6OijJQuBH9iHM3bAWDHUeYq3Zs=",
                        null
                    )
                ).toString()

            // The state is set only when it differs from the current LiveData value, so observers
            // are not notified for repeats.
            it.viewModel.apply {
                val newState = SearchInputState2(text, hasFocus, assem.viewModel.isInputEnabled())
                (if (newState != inputStateLiveData.value)
                    inputStateLiveData::setValue
                else null)?.invoke(newState)
            }

            if (it.hasPendingFocus || !hasFocus) {
                KeyboardUtils.hideKeyboard(it.searchEditText)
            } else if (it.viewModel.pageType == SearchPageType3.SUGGEST) {
                var delayMillis: Long? = null
                // Only the first suggest-page focus gets a 100 ms delay; later ones pass null
                // because the flag stays set.
                if (!it.isPendingThemeApply) {
                    it.isPendingThemeApply = true
                    delayMillis = 100L
                }
                it.dismissKeyboard(delayMillis, true)
            } else {
                it.dismissKeyboard(0, false)
            }
        }
    }
}
