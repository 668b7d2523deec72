/*
 * Shows an alert with the requested message for a bridge caller and replies with code 1 as soon as
 * it is shown, not when the user dismisses it.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class ShowAlertMethod : EcPdpAlertMethod() {

    override fun handle(
        param: EcPdpAlertParam,
        callback: CompletionBlock<EcPdpAlertResult>,
        type: BridgeCallType
    ) {
        val view = IBridgeSdkContext?.view
        // The dialog needs the bridge's view and that view's context; without them the call fails
        // with code 0.
        if(view == null || view.getContext() == null) {
            BridgeCallbacks.fail(callback, 0, "jsb state error, view or context null")
            return
        }
        val context = view.getContext()
        val message = param.message
        val actionText = param.actionText
        val dialogBuilder = AlertDialogBuilder(context)
        dialogBuilder.setMessage(message)
        // The action's listener only dismisses the dialog.
        DialogUtils.setAction(dialogBuilder, DialogInterface.OnClickListener
        { dialog, which ->
            dialog.dismiss()
        })
        dialogBuilder.cancelable = false
        val shower = DialogShower(dialogBuilder)
        shower.show()
        val result = BridgeModelFactory.create(EcPdpAlertResult::class.java, null) as EcPdpAlertResult
        result.code = 1
        result.msg = "success show alert"
        callback.onSuccess(result, "")
    }
}
