/*
 * Saves a new or edited address for the edit view model and routes the outcome. The save's source
 * type depends on the UI style and, for the new style, on whether the resolved POI map service
 * reports Google services enabled. After the response, the saving and loading flags are cleared
 * and the result goes to success, field-error or failure handling. On success, either a pudo
 * selection is launched in the background or the repository's address id is updated. An exception
 * is reported and logged, and the same flags are cleared.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressSku
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.map.IPoiMapDependencyService

/**
 * currentTimeMs must come from SystemClock.elapsedRealtime, because costTime subtracts it from
 * that clock; for example, a start at 10000 and a reply at 10350 give 350 ms.
 */
suspend fun AddressEditViewModel.saveAddressRealCoroutine(address: Address, isAddNew: Boolean, currentTimeMs: Long) {
                        TraceLogger.begin("AddressEditViewModel@7f24.saveAddressReal\$3")
                        try {
                            // Passes 1 for a new address and 2 for an edit, whether the address
                            // equals originalAddress, and a SKU only when addressType is 8; each
                            // SKU field is null if it is missing from skuParams or is not a
                            // String.
                            val r = AddressApi.DEFAULT.saveAddress(
                                address,
                                if (isAddNew) 1 else 2,
                                address.isSameAddress(originalAddress),
                                addressType,
                                if (addressType == 8) AddressSku(
                                    skuParams?.get("product_id") as? String,
                                    skuParams?.get("sku_id") as? String,
                                    skuParams?.get("room_id") as? String
                                ) else null, run {
                                    // Only the new UI style resolves the POI map service; any
                                    // other style, or a null clientConfig, sends the default
                                    // source type.
                                    if (clientConfig?.uiStyle == AddressStyleVersion.ID_NEW_VERSION.value) {
                                        (if (EcomSaasSwitchGate.isEnabled()) {
                                            // With the gate on, the service comes from the plugin
                                            // factory, and the lookup's start time, implementation
                                            // class and success are reported.
                                            LocationServiceDelegate.locator.initialize()
                                            val start = SystemClock.elapsedRealtime()
                                            val resolved = PoiMapDependencyService.createIPoiMapDependencyServicebyMonsterPlugin(false)
                                            EcomSaasReporter.reportResolve(
                                                startTime = start,
                                                lazyFlag = 1,
                                                source = IPoiMapDependencyService::class.java.name,
                                                impl = resolved?.javaClass?.name,
                                                success = resolved != null,
                                            )
                                            resolved
                                        } else {
                                            // With the gate off, the service is resolved from the
                                            // active container; both paths initialize the locator
                                            // first.
                                            LocationServiceDelegate.locator.initialize()
                                            LocationServiceDelegate.activeContainer.resolve(IPoiMapDependencyService::class.java)
                                        } as IPoiMapDependencyService)
                                            .let {
                                                if (it.googleServiceEnable()) {
                                                    AddressSourceType.ADDRESS_MAP
                                                } else {
                                                    AddressSourceType.DEFAULT
                                                }
                                            }
                                    } else {
                                        AddressSourceType.DEFAULT
                                    }
                                }
                            )
                            // Cleared before the result is examined, so every normal response ends
                            // the saving state whatever its outcome.
                            isSaving = false
                            val saveData = r.data
                            setStateImmediate { copy(isLoading = false) }
                            val costTime = SystemClock.elapsedRealtime() - currentTimeMs
                            // Success needs an OK code, data and an errors list that is null or
                            // empty. Null errors give null != false, which is true; a list with
                            // one error gives false and falls to the next branch.
                            if (r.isCodeOK && saveData != null && saveData.errors?.isEmpty() != false) {
                                handleSuccess(saveData, isAddNew, address, costTime, r.code)
                                if (shouldSelectPudo()) {
                                    // Values are read before the request is launched
                                    val sourceId = pudoSourceId
                                    val pudoAddressId = saveData.pudoAddressId
                                    val pudoId = selectedAddress?.pudoId
                                    val selectedAddressId = addressId
                                    // The pudo selection runs on the IO dispatcher and is not
                                    // awaited, so this function can finish before the selection
                                    // does.
                                    CoroutineLauncher.launch(
                                        EmptyCoroutineScope.INSTANCE,
                                        CoroutineDispatchers.ioDispatcher,
                                        null,
                                        {
                                            addressSelectForPudoCoroutine(
                                                selectedAddressId,
                                                sourceId,
                                                pudoAddressId,
                                                pudoId
                                            )
                                        },
                                        2,
                                    )
                                } else {
                                    // Without a pudo selection, the repository maps the current
                                    // addressId to the id returned by the save.
                                    AddressRepository.updateAddressId(addressId, saveData.id)
                                }
                            } else if (r.isCodeOK && saveData != null) {
                                // An OK code with data but a non-empty errors list is treated as
                                // field errors and opens the error panel.
                                this.handleErrors(saveData, costTime, address, r.code)
                                setState { copy(showErrorPanel = true) }
                            } else {
                                // Reached for a non-OK code or missing data, so saveData may be
                                // null here.
                                handleFailure(saveData, costTime, address, r.code)
                            }
                        } catch (e: Exception) {
                            ECErrorReporter.report(ECError.ERR59, e, null)
                            Logger.logger.logError(e.message)
                            // Resets the same flags as the normal path, so the screen leaves its
                            // saving and loading state after an exception.
                            isSaving = false
                            setState { copy(isLoading = false) }
                        }
                        TraceLogger.end("AddressEditViewModel@7f24.saveAddressReal\$3")
                    }
