/*
 * Runs the save request under the configured timeout, or 10,000 by default. Any exception marks
 * the state as failed and is reported.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel

suspend fun AddressMapDetailViewModel.saveAddressCoroutine() {

    try {
        TimeoutHelper.runWithTimeout((AddressMapConfigHolder.lazyConfig.value?.apiTimeOut) ?: 10_000L) { saveAddressRequestCoroutine() }
    } catch (e: Exception) {
        setState { copy(isFailed = true) }
        ErrorReporter.report(ErrorDescriptor.ERR20005, e, null)
    }
}
