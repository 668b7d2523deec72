/*
 * After every edit, stores the box's text in fieldSizeChart10 of the view model and then signals
 * the editor service that content changed.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTextWatcher11(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        // A null Editable is stored as an empty string.
        val text = editable?.toString() ?: ""
        val state = model.state
        model.setState {
            state.copy(
                fieldSizeChart10 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
