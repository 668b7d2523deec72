/*
 * On every edit, copies the state with fieldSizeChart5 set to the box's text, then lets the editor
 * service know that content changed.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTextWatcher6(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        val text = editable?.toString() ?: ""
        val state = model.state
        // The new state comes from the snapshot taken just above, not from the setState receiver.
        model.setState {
            state.copy(
                fieldSizeChart5 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
