/*
 * Handles a bridge call that opens the gallery for the billboard widget held in
 * BillboardWidgetRef. When that widget is a BillboardWidgetBase, a PhotoPathListener is installed
 * on it, and the listener's result completes the bridge call. The gallery module is then
 * initialised with the widget's activity and that listener, and selection is started. Errors are
 * also reported through callback.onSuccess, with the problem carried in errorMessage.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.IStickerViewService

class SelectGalleryHandler : BaseBridgeHandler() {

    override fun handle(model : XBaseParamModel, callback : CompletionBlock<BridgeResult>, context : BridgeContext2) {
        // This is null when no reference is held or when get() returns null.
        val widget = BillboardWidgetRef.widgetRef?.get()

        val result = BridgeResult()
        if (widget != null) {
            if (widget is BillboardWidgetBase) {
                // The listener fills the one shared BridgeResult, putting the path in msg and the
                // reason in errorMessage. The bridge call completes only through
                // onPhotoPathSelected, since the listener's failure callback does nothing.
                widget.photoPathListener = PhotoPathListener({ path, errorMessage ->
                    result.errorMessage = errorMessage;
                    result.msg = path;
                    callback.onSuccess(result, "");
                },
                    widget
                )
                // 在这里拉起相册
                val service = pluggableSpi(IStickerViewService::class.java)
                // If the service lookup returns null, both calls are skipped and the bridge
                // callback is never invoked.
                service?.initGalleryModule(
                    widget.context.findActivity(),
                    widget.photoPathListener
                )

                val service2 = pluggableSpi(IStickerViewService::class.java)
                // This runs after initGalleryModule, so the listener has already been handed to
                // the service.
                service2?.selectFromGallery()
            } else {
                result.errorMessage = "widget is not ECBillboardBroadcastBaseWidget";
                result.msg = "";
                callback.onSuccess(result, "");
            }
        } else {
            // msg keeps BridgeResult's default here, unlike the branch above, which sets it to an
            // empty string.
            result.errorMessage = "widget is null, pls check does billboard widget exists"
            callback.onSuccess(result, "");
        }
    }
}
