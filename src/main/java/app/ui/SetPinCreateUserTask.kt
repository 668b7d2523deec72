/*
 * A flow step that always opens the PIN screen with biz type REGISTER and moves the step chain on
 * when that screen calls back. In execute, the token's session details are looked up through
 * PipoSessionHelper. They are passed to PinVerifyRouter.openPin along with the constructor
 * arguments, including the caller's pageTag. The bucketIds used in execute is the member inherited
 * from BaseFlowSession, which receives the constructor's bucketIds.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.model.PinRule

class SetPinCreateUserTask(
    private val token: String,
    private val pinRules: ArrayList<PinRule>?,
    private val forceReset: Boolean,
    private val pageTag: String,
    private val userIdProvider: () -> String,
    private val subScene: String?,
    bucketIds: Map<String, String>?,
    private val actionKey: String?,
    private val sourceLabel: String?,
    private val enterSource: String?,
    private val stepName: String?,
    private val eventLabel: String?,
    private val errorHint: String?,
    private val redirectUrl: String?,
    private val scanTag: String?,
    private val referrer: String?,
    private val channel: String?,
    private val routeToken: String?,
    private val bannerText: String?,
    private val traceId: String?,
    private val isRetry: Boolean
) : BaseFlowSession(bucketIds) {

    override val name: String = "SET_PIN_CREATE_USER"

    override fun execute(activity: HostActivity, chain: WalletStepChain, combinedKey: String) {
        // A null rule list ends the step silently: the PIN screen is not opened and chain.next()
        // is not called.
        val rules = pinRules ?: return
        val tokenValue = token
        val pipoToken = PipoSessionHelper.getToken(tokenValue)
        // A missing legacy token or merchant name becomes an empty string before it reaches the
        // router.
        val legacyToken = PipoSessionHelper.getLegacyToken(tokenValue) ?: ""
        val pipoUserId = PipoSessionHelper.getUserId(tokenValue)
        val merchantName = PipoSessionHelper.getSession(tokenValue)?.merchant?.merchantName ?: ""
        val scene = if (subScene.isNullOrEmpty()) "default" else subScene

        PinVerifyRouter.openPin(
            activity = activity,
            bizType = PinBizType.REGISTER,
            pinRules = rules,
            pageTag = pageTag,
            token = tokenValue,
            pipoUserIdNo = userIdProvider(),
            pipoToken = pipoToken,
            pipoLegacyToken = legacyToken,
            pipoUserId = pipoUserId,
            merchantName = merchantName,
            showManagement = forceReset,
            subScene = scene,
            actionKey = actionKey,
            sourceLabel = sourceLabel,
            enterSource = enterSource,
            stepName = stepName,
            eventLabel = eventLabel,
            errorHint = errorHint,
            bucketIds = bucketIds,
            redirectUrl = redirectUrl,
            scanTag = scanTag,
            referrer = referrer,
            channel = channel,
            routeToken = routeToken,
            bannerText = bannerText,
            traceId = traceId,
            isRetry = isRetry,
            combinedKey = combinedKey
        ) {
            // The next step starts only after openPin invokes this callback.
            chain.next()
        }
    }
}
