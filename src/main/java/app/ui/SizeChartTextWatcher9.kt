/*
 * After every edit, puts the box's text into fieldSizeChart8 of the view model and then signals
 * the editor service, if one is set.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTextWatcher9(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        // A null Editable is saved as an empty string.
        val text = editable?.toString() ?: ""
        val state = model.state
        model.setState {
            state.copy(
                fieldSizeChart8 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
