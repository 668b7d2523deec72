/*
 * Sends an ActionType4 event from the holder's item view, with the module's button tracking
 * parameters, then passes PdpReturnPolicyOpenCoroutine's invoke to the view model's
 * fetchAfterDelay.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.returnpolicy.PdpReturnPolicyHolder

class SeaPdpReturnPolicyEventTrackingCoroutine(private val holder: PdpReturnPolicyHolder) {
    suspend fun invoke() {
        EventDispatcher3.dispatch(holder.itemView, ActionType4()) { holder.data.pdpReturnPolicyModule?.buttonTrackEventParams }
        holder.viewModel.value.fetchAfterDelay(PdpReturnPolicyOpenCoroutine(holder)::invoke, false)
    }
}
