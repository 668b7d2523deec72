/*
 * Saves the address as a draft with source 2 and the list view's biz type. It then runs
 * saveAddressBlock on IoDispatcher with the response and its SaveData. On any exception,
 * errorBlock runs there instead, so the callback still gets a result, and the error is reported
 * afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressSku
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SaveData

/**
 * Saves the address and passes the outcome to [callback] on the dispatcher.
 */
suspend fun saveAddress(
    address: Address,
    addressParams: AddressListView,
    callback: (Boolean) -> Unit
) {
    MethodTracer.begin("IAddressListViewModel@9425.saveAddress$1")
    try {
        val saveData = AddressRepository.saveAddress(
            address = address,
            source = 2,
            isDraft = true,
            bizType = addressParams.getBizType(),
            addressSku = when (addressParams.getBizType()) {
                // Only biz type 8 attaches an AddressSku, built from the product, SKU and room ids
                // cached in CarouselUtils; a missing cache or a non-String value gives null for
                // that id.
                8 -> {
                    AddressSku(
                        CarouselUtils.cachedData?.get("product_id") as? String,
                        CarouselUtils.cachedData?.get("sku_id") as? String,
                        CarouselUtils.cachedData?.get("room_id") as? String
                    )
                }
                else -> null
            },
            addressSourceType = AddressSourceType.DEFAULT
        )

        withContext(IoDispatcher) {
            // A null data field passes on as null, while data of another type throws and takes the
            // catch branch.
            saveAddressBlock(saveData, saveData.data as SaveData?, callback)
        }
    } catch (e: Exception) {
        withContext(IoDispatcher) {
            errorBlock(callback)
        }
        reportErr(ErrorReporter12.ErrorCode12.ERR20010, e, null)
    }
    MethodTracer.end("IAddressListViewModel@9425.saveAddress$1")
}
