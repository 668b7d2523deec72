/*
 * Sheet state carrying dialog content, which ProcessShowDialogLambda emits on errorFlow.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.prop.DialogContentDO

data class ShowDialogAction(
    val dialogContentDO: DialogContentDO
) : BaseSheetState()
