/*
 * Reports one display result for the given billboard ids through BillboardEffectHelper's network
 * service, with displayState 1 when isShown is true and 2 otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveDisplayResultRequestBody

class SeaLiveBillboardResultReporter(
    private val id: String,
    private val billboardIds: List<String>,
    private val displayType: Int,
    private val isShown: Boolean
) {
    suspend operator fun invoke() {
        // Exceptions from the report are caught and discarded, so invoke returns normally on
        // failure.
        try {
            BillboardEffectHelper.holder.billboardOperator.dataSource.networkService.reportDisplayResult(
                SeaLiveDisplayResultRequestBody(
                    id = id,
                    billboardIds = billboardIds,
                    displayType = displayType,
                    displayState = if (isShown) 1 else 2
                )
            )
        } catch (_: Exception) {
        }
    }
}
