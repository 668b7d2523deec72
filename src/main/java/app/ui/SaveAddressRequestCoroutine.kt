/*
 * Saves the address and, on success, posts the saved id and enter-from value as JSON.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel

suspend fun AddressMapDetailViewModel.saveAddressRequestCoroutine() {
    val address = address
    // With no address, nothing is saved and the state stays unchanged.
    if (address == null) {
        return
    }
    val saveResponse = AddressRepository.saveAddress(address, 2, true, 0, null, AddressSourceType.ADDRESS_MAP)
    val saveData = saveResponse.data
    // Success needs both an OK code and a non-blank id. Otherwise, the first server error is kept.
    if (saveResponse.isCodeOK && !saveData?.id.isNullOrBlank()) {
        val event = JsonHelper.toJson(AddressUpdateLocationEventParams(saveData?.id, enterParams?.enterFrom))
        EventBus.get().send("ec_update_address_location", event)
        setState { copy(showMap = false, isSuccess = true) }
    } else {
        errorMessage = saveData?.errors?.firstOrNull()?.error
        setState { copy(showMap = false, isFailed = true) }
    }
}
