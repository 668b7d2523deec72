/*
 * Writes the current text of its box into fieldSizeChart4 of the view model on every change, then
 * reports the change to the editor service.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTextWatcher5(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        // A null Editable becomes an empty string before it is stored.
        val text = editable?.toString() ?: ""
        val state = model.state
        model.setState {
            state.copy(
                fieldSizeChart4 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
