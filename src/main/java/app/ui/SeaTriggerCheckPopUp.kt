/*
 * Asks the PDP API whether a pop-up should be shown for the loaded product. When the response code
 * is zero, it hands the response to CheckPopUpCoroutine on the main dispatcher. The request
 * combines the constructor values with the product id and the serialized page source. The handler
 * and page tag are passed through to that main-thread step.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeaTriggerCheckPopUp(
    private val model: SeaPdpViewModel,
    private val code: String,
    private val popUpType: Int?,
    private val scene: String,
    private val regions: List<Region>,
    private val locale: String,
    private val traceId: String,
    private val pageTag: String,
    private val handler: SeaTriggerHost
) {
    /**
     * The network call runs on the caller's dispatcher; only the follow-up work switches to
     * Dispatchers.Main.
     */
    suspend fun CoroutineScope.handleCheckPopUp() {
        TraceLogger.begin("SeaTriggerHandler@1bc9.handleCheckPopUp\$1")
        val struct = model.productPack
        // With no product pack loaded, no request is made.
        if (struct == null) {
            TraceLogger.end("SeaTriggerHandler@1bc9.handleCheckPopUp\$1")
            return
        }
        val pdpRepository = PdpApi

        val response = pdpRepository.checkPopUp(
            CheckPopUpRequest(
                struct.productId ?: "", code, popUpType,
                scene, regions, locale,
                PageSourceProvider.getPageSource()?.let { JsonMapUtils.toJson(it) } ?: "",
                traceId, null
            )
        )

        // Any non-zero code ends without further action, and an exception from checkPopUp
        // propagates to the caller.
        if (response.code == 0) {
            val block = CheckPopUpCoroutine(
                response, model, pageTag,
                popUpType, handler
            )
            withContext(Dispatchers.Main, block)
        }
        TraceLogger.end("SeaTriggerHandler@1bc9.handleCheckPopUp\$1")
    }
}
