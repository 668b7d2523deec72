/*
 * Mirrors edits in one size-chart text box into the view model's fieldSizeChart9, then tells the
 * editor service, if there is one, that content changed.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTextWatcher10(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        val text = editable?.toString() ?: ""
        val state = model.state
        // The copy is built from the state read just above, not from the lambda's receiver.
        model.setState {
            state.copy(
                fieldSizeChart9 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
