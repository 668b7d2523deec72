/*
 * Saves the target address as a draft with biz type 3 and no SKU, then updates the view model in
 * steps. Loading is cleared and saveData stored first. After that comes one of three outcomes: an
 * error toast, a success path that broadcasts an address change and publishes the delivery
 * instruction, or a field error.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SaveData
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel

/**
 * Saves the address with its delivery instruction and reports the result to the view model.
 */
suspend fun saveAddressReal(
    targetAddress: Address,
    model: DeliveryInstructionViewModel
) {
    MethodTracer.begin("DeliveryInstructionViewModel@d852.saveAddressReal$2")
    try {
        val result = AddressRepository.saveAddress(
            targetAddress,
            2,
            true,
            3,
            null,
            AddressSourceType.DEFAULT
        )

        val saveData = result.data as SaveData?
        val isSuccess = result.isCodeOK() && saveData != null

        model.setState { copy(loading = false, saveData = saveData) }

        if (!isSuccess) {
            model.setState { copy(showErrorToast = true) }
            // The early return skips the final tracer end, so it closes the trace here.
            MethodTracer.end("DeliveryInstructionViewModel@d852.saveAddressReal$2")
            return
        }

        if (saveData?.errors.isNullOrEmpty()) {
            // A missing id falls back to "0" in the event broadcast on "ec_address_change".
            val targetAddressId = saveData?.id ?: "0"
            EventBus.getCenter().send("ec_address_change", JsonMapUtils.toJson(
                AddressPageStarter.AddressEvent(targetAddressId, 1, null, null, null, null)
            ))
            model.setState { copy(resultAddress = targetAddress.deliveryInstructionInfo) }
        } else {
            // Only the error keyed "delivery_instruction" is surfaced. Errors on other keys, or an
            // empty message, change nothing beyond loading and saveData.
            val error = saveData?.errors?.firstOrNull { it.key == "delivery_instruction" }?.error
            if (!error.isNullOrEmpty()) {
                model.setState { copy(error = error) }
            }
        }
    } catch (e: Exception) {
        // Exceptions are not reported, only toasted. If the throw happens before the first
        // setState, saveData keeps its earlier value.
        model.setState { copy(loading = false, showErrorToast = true) }
    }
    MethodTracer.end("DeliveryInstructionViewModel@d852.saveAddressReal$2")
}
