/*
 * Stores the edited text as fieldSizeChart7 through a state copy, then notifies the editor service
 * that the content changed.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTextWatcher8(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        val text = editable?.toString() ?: ""
        val state = model.state
        // Copies the previously read state instead of using the lambda's receiver.
        model.setState {
            state.copy(
                fieldSizeChart7 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
