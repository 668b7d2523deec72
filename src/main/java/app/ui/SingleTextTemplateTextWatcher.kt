/*
 * Copies the single text field into the view model's content and shows a live length counter in
 * textView. It then refreshes the button through inputService.
 */
package app.ui

import android.text.Editable
import android.text.InputFilter
import android.view.View

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SingleTextTemplateEditAssem

class SingleTextTemplateTextWatcher(private val assem: SingleTextTemplateEditAssem): BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val content: String = editable?.toString() ?: ""

        assem.viewModel.setState {
            copy(content = content)
        }

        // Empty text hides the counter view and clears its text.
        if (content.isEmpty()) {
            assem.textView.hideView()
            assem.textView.text = ""
        } else {
            // For example, 3 characters against a LengthFilter max of 20 read 3/20.
            ViewVisibilityUtils.setVisibility(View.VISIBLE, assem.textView)
            // Character counter against the max length of the input's first filter
            assem.textView.text = "${content.length}/${(assem.editText.filters[0] as InputFilter.LengthFilter).max}"
        }
        // Skipped when inputService is null; the counter and state are already updated by then.
        assem.inputService?.updateButton()
    }
}
