/*
 * Watches the profile search bar's text: it records the text before each change, then acts after
 * it. When non-blank text becomes empty, it asks the root ability to handle back. Unless the
 * textCleared flag is set, it then reports either a delete-to-middle-page position, also telling
 * the result ability, or a plain delete. Otherwise it strips spaces, or cuts text over 50
 * characters with a toast. Each path in afterTextChanged ends with autoFocusEnabled set to true.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.ss.android.ugc.profile.business.profile.search.result.ability.ProfileSearchResultAbility
import com.ss.android.ugc.profile.business.profile.search.root.ProfileSearchBarAssem

internal class SearchInputWatcher(
    private val searchBar: SearchBarView,
    private val assem: ProfileSearchBarAssem
) : TextWatcher {

    var preContent: String? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        preContent = s?.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // 仅拼接调试信息，不输出
        "afterTextChanged --before=$preContent, after=$s"
        // Example: "ab" deleted to "" enters here; "  " cleared to "" does not, because blank
        // before-text is skipped.
        if (!preContent.isNullOrBlank() && (s == null || s.isEmpty())) {
            // A missing root ability gives null, which counts as not handled.
            val handleBack = assem.rootAbility?.handleBackPressed(false)
            if (!assem.textCleared) {
                if (handleBack == true) {
                    // 删除导致返回
                    val position = if (assem.autoFocusEnabled) {
                        "manual_delete_to_middlepage"
                    } else {
                        "delete_to_middlepage"
                    }
                    assem.reportSearchInput(position)
                    AbilityFinder.find(
                        AbilityScopes.of(searchBar, null),
                        ProfileSearchResultAbility::class.java,
                        null
                    )?.notifyDelete(position)
                } else {
                    // With autoFocusEnabled set, a delete that did not go back is not reported.
                    if (!assem.autoFocusEnabled) {
                        assem.reportSearchInput("delete")
                    }
                }
            }
            // Resetting the flag means one set textCleared mutes the reports for one clear only.
            assem.textCleared = false
            assem.autoFocusEnabled = true
            return
        }

        if (s == null) {
            assem.autoFocusEnabled = true
            return
        }
        // Every space is removed, and setText re-enters this watcher
        // with the new text.
        if (s.contains(" ")) {
            // 禁止空格键输入
            searchBar.editTextView.setText(s.toString().replace(" ", ""))
            searchBar.editTextView.setSelection(0)
        } else if (s.length > 50) { // 超过最大字符限制
            // Example: 53 characters become the first 50, with the caret placed after them; the
            // re-entered watcher then sees 50 characters and leaves them unchanged.
            searchBar.editTextView.setText(s.subSequence(0, 50).toString())
            searchBar.editTextView.setSelection(50)
            assem.toastBuilderLazy.value.show()
        }
        assem.autoFocusEnabled = true
    }
}
