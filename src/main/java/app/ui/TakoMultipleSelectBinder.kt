package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM

/**
 * Adds confirm and close items to a list builder. Each item first leaves multiple-select mode when
 * checkboxes are shown, then calls its callback.
 */
object TakoMultipleSelectBinder {

    fun bindListeners(
        builder: ItemListBuilder,
        clickConfirm: () -> Unit,
        clickClose: () -> Unit,
        showCheckbox: Boolean,
        vm: TakoMultipleSelectVM
    ) {
        // 确认按钮
        builder.addItem {
            // Exiting first means the callback sees the view model already out of multiple-select.
            if (showCheckbox) vm.exitMultipleSelect()
            clickConfirm()
        }

        // 关闭按钮
        builder.addItem {
            if (showCheckbox) vm.exitMultipleSelect()
            clickClose()
        }
    }
}
