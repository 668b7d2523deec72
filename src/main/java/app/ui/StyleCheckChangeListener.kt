/*
 * Forwards a style item's checked change into the outer assem's view model by writing the item's
 * index and the new checked flag into its state.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.tako.botpage.components.image.TakoAIImageConvertStyleItemAssem

internal class StyleCheckChangeListener(
    /** 外部类  */
    val takoAIImageConvertStyleItemAssem: TakoAIImageConvertStyleItemAssem,
    private val item: TakoAIImageConvertStyleItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // copy keeps every other state field as it was.
        takoAIImageConvertStyleItemAssem.vmLazy.value.setState {
            it.copy(index = item.index, checked = isChecked)
        }
    }
}
