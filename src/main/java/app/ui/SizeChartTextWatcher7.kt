/*
 * Mirrors its text box into fieldSizeChart6 of the view model after every change and then calls
 * onContentChanged on the editor service, if one is set.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTextWatcher7(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        // With a null Editable, an empty string is stored.
        val text = editable?.toString() ?: ""
        val state = model.state
        model.setState {
            state.copy(
                fieldSizeChart6 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
