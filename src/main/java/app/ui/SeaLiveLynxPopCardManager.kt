/*
 * Provides a pop card view for live rooms, reusing the stored card when the reuse setting is on
 * and otherwise creating a fresh SeaLynxCard. acquireCard picks a card, replaces it if its status
 * shows a failed or unfinished load, then starts view creation and loading for a card in INIT or
 * hands an already loaded card straight to the listener. Both destroy helpers depend on the
 * destroy switch setting; the instance one also keeps cards alive while reuse is on.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility

class SeaLiveLynxPopCardManager(
    private val hostContext: BridgeCallContext
) {

    /**
     * Read once at construction; a setting value of 1, which is also the default, turns reuse on.
     */
    private val reuseEnabled: Boolean = SettingsProvider.getPrimaryProvider().getIntSetting(31744, 1, "sea_live_lynx_pin_card_reuse_type", true) == 1

    val cardLazy = LazyFactory2.create {
        null
    }

    var card: EmbeddedView? = null

    companion object {
        fun destroyCard(lynxCard: EmbeddedView) {
            if (SettingsProvider.getPrimaryProvider().getBooleanSetting(31744, "sea_live_lynx_destroy_switch", true, true)) {
                // Exceptions thrown while destroying are swallowed.
                runCatching { lynxCard.destroy(true) }
            }
        }
    }

    fun destroyCardIfNeeded(lynxCard: EmbeddedView?) {
        if (lynxCard == null) return
        // With reuse on the card is kept so it can be handed out again.
        if (SettingsProvider.getPrimaryProvider().getBooleanSetting(31744, "sea_live_lynx_destroy_switch", true, true) && !reuseEnabled) {
            runCatching { lynxCard.destroy(true) }
        }
    }

    fun acquireCard(context: Context?, loadParams: SeaLiveLynxCardLoadParams, ability: ISeaLiveContextAbility?, listener: ViewLoadListener?) {
        if (context == null) {
            listener?.onResult(false, "context is null", null)
            return
        }
        var acquiredCard: EmbeddedView? = card
        // With reuse off the stored card is ignored and a new one is created each call.
        if (acquiredCard == null || !reuseEnabled) {
            acquiredCard = SeaLynxCard(hostContext)
        }

        // LOAD_FAIL, CREATED and LOADING are treated as unusable: that card is destroyed if the
        // switch allows, and a new card replaces it.
        if (acquiredCard.getStatus() == CardStatus4.LOAD_FAIL || acquiredCard.getStatus() == CardStatus4.CREATED || acquiredCard.getStatus() == CardStatus4.LOADING) {
            SeaContentLogger2.logRecord("SeaLiveLynxPopCardManager", "status is error, create new card")
            destroyCard(acquiredCard)
            acquiredCard = SeaLynxCard(hostContext)
        }

        // Any other status does nothing and the listener is not called.
        when (acquiredCard.getStatus()) {
            CardStatus4.INIT -> {
                val cardParams = LynxCardParamsFactory.create(
                    loadParams.schema,
                    null,
                    SeaContentLynxCardLoadParams("live_pop_card"),
                    ability
                )
                val createView = acquiredCard.createView(context, cardParams, ViewCallbackAdapter(listener, loadParams))
                if (createView == null) {
                    listener?.onResult(false, "lynx view create failed", null)
                }
                SeaContentLogger2.logRecord("SeaLiveLynxPopCardManager", "start load lynxCard, waiting for gecko resource")
                acquiredCard.load()
            }
            CardStatus4.LOAD_SUCCESS -> {
                // The card itself is passed back so the caller can show the reused view.
                listener?.onResult(true, "sea_live_lynx_reuse_card", acquiredCard)
            }
            else -> {
            }
        }
    }
}
