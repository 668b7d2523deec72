/*
 * Keeps fieldSizeChart11 in the view model equal to its text box after every edit, then notifies
 * the editor service if it is present.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTextWatcher12(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        val text = editable?.toString() ?: ""
        val state = model.state
        // Copies the snapshot read before setState rather than the lambda's receiver.
        model.setState {
            state.copy(
                fieldSizeChart11 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
