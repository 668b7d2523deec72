package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel
import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem

// Search box TextWatcher: updates the list search state, refreshes the list and emits the search term

class SearchTextWatcher(private val assem: SelectSchoolPageAssem) : TextWatcherBase() {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        (assem.viewModelLazy.value as AssemSingleListViewModel).let { vm ->
            val text = charSequence.toString()
            // The list keyword changes and refreshes on every keystroke, without any debounce.
            vm.setState { copy(keyword = text) }
            vm.manualListRefresh()
        }
        // This raw value feeds the 1000 ms debounced searchTerm flow.
        assem.searchTerm.value = charSequence.toString()
    }
}
