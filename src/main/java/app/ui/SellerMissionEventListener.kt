/*
 * Handles bridge events for a seller mission card. An update event hides the go-live button. A
 * finish-reward event runs the card's close listener as if the close icon had been clicked. Other
 * event names are ignored.
 */
package app.ui

import android.view.View

class SellerMissionEventListener(
    private val host: SellerMissionCardView
) : BridgeEventListener {
    override fun onEvent(eventData: EventData?, eventName: String?) {
        when (eventName) {
            "seller_mission_card_update" -> {
                ViewUtils5.setVisibility(host.ecommerceliveGoLiveButtonFromXml, View.GONE)
            }
            "seller_mission_card_finish_reward" -> {
                // Nothing happens if the close icon or the close listener is null.
                host.ecommerceliveIconCloseFromXml?.run {
                    host.closeClickListener?.onClick(this)
                }
            }
        }
    }
}
