/*
 * Handles the result of a login check for a SearchGameInfoCard. When the check succeeds, it works
 * out whether the user is registered and asks the JsCallbackBridge controller for a permission
 * request. The request carries the card's game_id, a success toast action and an error toast
 * action. When the check fails, it only logs the error.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard
import java.util.concurrent.ConcurrentHashMap

class SearchRegisterCheck(
    val card: SearchGameInfoCard
) : Function2<Boolean, Throwable?, Unit> {
    override fun invoke(first: Boolean, second: Throwable?) {
        if (first) {
            val button = this.card.actionButton
            if (button != null) {
                // A button that is already loading ends the call, so a second request is not
                // started while one is pending.
                if (button.loading) {
                    return
                }
                button.setLoading(true)
            }
            // The shared data value wins, but only when it is a Boolean; anything else falls
            // through to the model check below.
            var isRegistered: Any? = null
            val dataHandle = MixDataHelper.getShareHandle(this.card.host)
            if (dataHandle != null) {
                val data = dataHandle.host?.let { it.getAdapter().getData(dataHandle.key) } as? ConcurrentHashMap<*, *>
                val value = data?.get("is_registered_user")
                if (value is Boolean) {
                    isRegistered = value
                }
            }
            if (isRegistered == null) {
                // fall back to the flag carried by the card model
                val model = this.card.model
                if (model != null) {
                    val gameInfo = model.gameInfo
                    if (gameInfo != null) {
                        val gameCtaInfo = gameInfo.gameCtaInfo
                        if (gameCtaInfo != null) {
                            isRegistered = gameCtaInfo.isRegisteredUser
                        }
                    }
                }
            }
            // Anything other than true, including a null left by a missing model, game info or CTA
            // info, is treated as not registered.
            val register = isRegistered == true
            val controller = this.card.host.getTabController().find(JsCallbackBridge::class.java)
            if (controller != null) {
                val it2 = MixDataHelper.getDataString(MixDataHelper.getDataHandle(this.card.host), "game_id")
                val action = SearchCardSuccessToastAction(
                    this.card,
                    register
                )
                val error = SearchCardErrorToastAction(this.card)
                // The same registration flag goes to both the success toast action and the
                // permission request.
                controller.requestPermission(it2, action, error, register)
            }
            return
        }
        val tag = "SearchGameInfoCard"
        // The throwable is concatenated directly, so a null error appears as "null" in the log.
        val error = "register check login failed, error: " + second
        GameLogger.error(tag, error)
    }
}
