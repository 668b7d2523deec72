/*
 * Sheet state carrying toast content, which ProcessShowToastLambda emits on loadFlow.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.prop.ToastContentDO

data class ShowToastAction(
    val toastContent: ToastContentDO
) : BaseSheetState()
