/*
 * Bridge method that takes device data from the caller and stores it through VenmoProcess.orderId.
 * On success it reports code 1; on any exception it clears the stored value and reports failure.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.VenmoProcess

class SendVenmoDeviceDataMethod :
    AbsSendVenmoDeviceDataMethod() {

    override fun handle(
        params: VenmoDeviceDataParams,
        iCompletionBlock: CompletionBlock<VenmoDeviceDataResult>,
        context: BridgeContext2
    ) {
        try {
            // A true setting passes only the correlation id; false or null serializes all the
            // device data to a JSON string.
            val deviceDataType =
                PipoCheckoutBraintreeSettings.getBraintreeNativeVenmoConfig().jsSdkExtractCorrelation
            val deviceData = if (deviceDataType == true) {
                params.deviceData.correlationId
            } else {
                params.deviceData.toJSON().jsonToString()
            }
            VenmoProcess.orderId(deviceData)
            iCompletionBlock.onSuccess(
                result = createXModel(VenmoDeviceDataResult::class.java, null).apply {
                    code = 1
                },
                ""
            )
        } catch (e: Exception) {
            LOGGER.logError("SendVenmoDeviceDataMethod error: $e")
            //失败后将 order设置为 null
            VenmoProcess.orderId(null)
            BridgeCallbacks.onFailure(iCompletionBlock, 0, e.toString())
        }
    }
}
