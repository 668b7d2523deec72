/*
 * Saves a chosen PUDO address through AddressApi and reports the result to the delivery panel.
 * Success switches the panel to "shipping_panel". A rejected save sets an exception event, and a
 * thrown exception sets the failed state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressAssociation
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SaveRequest
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 保存 PUDO 地址。
 */
internal suspend fun savePudoAddress(
    address: Address,
    addressAssociation: String,
    viewModel: DeliveryPanelViewModel,
) {
    try {
        val retrofit = AddressApi.retrofit
        val api = retrofit.create(AddressApi::class.java)
        val saveRequest = SaveRequest(address, null, 12, null, null, null, AddressAssociation(addressAssociation))
        val response = api.saveShippingAddress(saveRequest)
        val saveData = response.data
        // Success needs both an OK code and non-null data; if either is missing, the save takes
        // the exception branch.
        if (response.isCodeOK() && saveData != null) {
            // 保存成功
            viewModel.setState(DeliveryPanelAction.onPanelChange(viewModel, "shipping_panel"))
        } else {
            // 默认提示文案，服务端下发 toast 时使用其 message
            var exception = Event<Any>(R.string.hj1)
            // The server message replaces the default string only when exceptionUXType is 0 and a
            // toast message is present. Any other type keeps R.string.hj1.
            saveData?.exceptionUX?.let { ux ->
                if (ux.exceptionUXType == 0) {
                    ux.toastContent?.message?.let { exception = Event(it) }
                }
            }
            viewModel.setState(DeliveryPanelAction.onSavePudoAddressException(exception))
        }
    } catch (e: Exception) {
        // Thrown exceptions are reported and set the failed state, not an exception event.
        ErrorReporter.report(ErrorCode.ERR_SEA_PUDO_SAVE_ADDRESS, e, null)
        viewModel.setState(DeliveryPanelAction.onSavePudoAddressFailed)
    }
}
