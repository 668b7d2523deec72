/*
 * Writes the title box's text into fieldSizeChart0 on every edit and then notifies the editor
 * service that content changed.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.SizeChartTemplateEditAssem

class SizeChartTitleWatcher(
    val assem: SizeChartTemplateEditAssem
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val model = assem.viewModel
        val text = editable?.toString() ?: ""
        model.setState {
            // Unlike the other watchers, copy here is called on the setState lambda's receiver.
            copy(
                fieldSizeChart0 = text
            )
        }
        assem.editorService?.onContentChanged()
    }
}
