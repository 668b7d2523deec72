/*
 * Saves the auto-display flag for the author locally, then runs the settings update on the IO
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel
import kotlinx.coroutines.withContext

internal suspend fun setAutoDisplayCoroutine(
    showData: RootData,
    viewModel: BillboardGlobalViewModel,
    result: Boolean
) {

     // Written first, so the local flag changes even if the later update throws.
     BillboardRecordStore.setAutoDisplayEnabled(showData.authorId, result)
     withContext(FastMainDispatchers.ioDispatcher) {
         updateBillboardSettingsCoroutine(showData, viewModel, result)
     }

}
