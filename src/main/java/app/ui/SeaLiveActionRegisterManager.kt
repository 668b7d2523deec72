/*
 * Registers the e-commerce live bridge actions for one ability on its event dispatcher as soon as
 * the manager is constructed. init first attaches a lifecycle observer that receives this manager,
 * ignoring any error from that step. It then registers seven named factories, each of which builds
 * a new handler around the same ability.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.communication.action.`SeaLiveActionRegisterManager$initLifecycle$1$1`

class SeaLiveActionRegisterManager(
    private val ability: ISeaLiveContextAbility
) {
    /**
     * The dispatcher is read once at construction and stays public.
     */
    val bridge = ability.eventDispatcher
    init {
        try {
            // The lifecycle observer is added before any action is registered.
            ability.fragment?.lifecycle?.addObserver(
                    `SeaLiveActionRegisterManager$initLifecycle$1$1`(this)
                )
        } catch (e: Throwable) {
        }
        // Each entry builds, for a given ability, the factory that is registered under the action name
        val actions = mapOf<String, (ISeaLiveContextAbility) -> () -> ActionHandler>(
            "ecLivePinCardHandleDismissAction" to { ability -> { PinCardHandleDismissAction(ability) } },
            "ecLiveOpenLiveBagAction" to { ability -> { OpenLiveBagAction(ability) } },
            "ecLiveHandleFollowAnimAction" to { ability -> { FollowAnimAction(ability) } },
            "ecLivePinCardDelayEventAction" to { ability -> { PinCardDelayEventAction(ability) } },
            "ecLiveBillboardEditAction" to { ability -> { BillboardEditAction(ability) } },
            "ecLiveChooseImageAction" to { ability -> { ChooseImageAction(ability) } },
            "ecLiveClosePopupAction" to { ability -> { ClosePopupAction(ability) } },
        )

        // actonFactory(ability) yields a function that creates a new handler each time it is
        // called. That function, not a handler instance, is what registerHandler receives.
        actions.forEach { (name, actonFactory) ->
            bridge.registerHandler(ability, name, actonFactory(ability))
        }
    }
}
