package app.ui

import com.bytedance.pipo.stellar.base.model.ActionSheetDO

/**
 * 打开一个action sheet
 */
data class ShowActionSheetAction(
    val sheetContent: ActionSheetDO
) : BaseSheetState()
