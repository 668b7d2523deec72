/*
 * Bridge handler for legacy toasts. It requires the bridge to have a view, an activity and a
 * context, and chooses an icon from the toast type. It then shows either a ToastBuilder3 attached
 * to the view or the activity, or a plain toast. Every successful path answers with a result whose
 * code is 1.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.tiktok.lite.R

class ShowToastMethod5 : ToastLegacyMethod() {
    override fun handle(params: XBaseParamModel, callback: CompletionBlock, bridgeContext: BridgeContext2) {
        val toastParams = params as ToastLegacyParams
        val showTop = toastParams.showTop
        // A missing showTop means not on top.
        val isTop = showTop ?: false
        val view = IBridgeSdkContext?.view
        val context = this.IBridgeSdkContext?.activity
        val ctx = this.IBridgeSdkContext?.context
        if (view == null || context == null || ctx == null) {
            BridgeCallbacks.onError(callback, 0, "context is null", null, 4)
            return
        }
        // Only "info" and "warn" get an icon; 0 marks no icon.
        val iconRes = when (toastParams.type) {
            "info" -> R.drawable.es6
            "warn" -> R.drawable.eqk
            else -> 0
        }
        var toastView: ToastBuilder3
        // With an icon, a top toast or position 1 attaches to the view and anything else to the
        // activity; for example, type "warn" with no showTop and position 1 uses the view.
        if (iconRes != 0) {
            if (isTop) {
                toastView = ToastBuilder3(view)
            } else {
                val pos = toastParams.position
                toastView = if (pos != null && pos.toInt() == 1) {
                    ToastBuilder3(view)
                } else {
                    ToastBuilder3(context)
                }
            }
            toastView.setIcon(iconRes)
        } else {
            // Without an icon, only a top toast uses the builder; position 1 gives a simple toast
            // and other positions a context toast, each replying immediately.
            if (isTop) {
                toastView = ToastBuilder3(view)
            } else {
                val pos = toastParams.position
                if (pos != null && pos.toInt() == 1) {
                    ToastUtils.showSimpleToast(toastParams.text)
                    val model = ModelFactory.createModel(ToastLegacyResult::class.java, null) as ToastLegacyResult
                    model.code = 1
                    callback.onSuccess(model, "")
                    return
                }
                ToastUtils.showToast(ctx, toastParams.text)
                val model = ModelFactory.createModel(ToastLegacyResult::class.java, null) as ToastLegacyResult
                model.code = 1
                callback.onSuccess(model, "")
                return
            }
        }
        toastView.setText(toastParams.text)
        toastView.show()
        val model2 = ModelFactory.createModel(ToastLegacyResult::class.java, null) as ToastLegacyResult
        model2.code = 1
        callback.onSuccess(model2, "")
    }

    override fun shouldUseOriginalData(context: BridgeSdkContext?): Boolean {
        return context?.bridgeContextWrapper?.info?.config?.platform == BridgeContext2.WEB
    }
}
