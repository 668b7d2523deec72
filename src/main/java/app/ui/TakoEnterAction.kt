/*
 * Bundles every parameter of an entry into the feature, from source and search ids to bot
 * identity, input content and extras, as an immutable data class whose companion registers the
 * enter-action handler once.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.FeedbarDrawCreateInfo
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData
import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl

data class TakoEnterAction(
    val enterFrom: String?,
    val enterMethod: String?,
    val searchId: String?,
    val keyword: String?,
    val processId: String?,
    val groupId: String?,
    val sugSource: String?,
    val feedBar: String?,
    val lastVideoWatchDuration: Long?,
    val botId: Long,
    val botSource: Int,
    val botName: String,
    val botAvatar: String,
    val subProcessId: String?,
    val subEnterMethod: String?,
    val iconState: String?,
    val inputContent: String?,
    val panelImplId: String?,
    val expandSheetOnRight: Boolean,
    val carriedFeedbarDrawCreateInfo: FeedbarDrawCreateInfo?,
    val tokenType: String,
    val interactGuideData: TakoInteractGuideData?,
    val extParams: Map<String, String>?,
    val inspirationSessionId: String?
) : LogCallback {

    /**
     * The LogCallback hook does nothing for this action.
     */
    override fun isLog() {}

    companion object {
        /**
         * Runs once when the class is first initialized; the cast throws ClassCastException if the
         * service is not a TakoContextAbilityImpl.
         */
        init {
            // 注册该动作类型的处理器
            (TakoContextAbilityService.get() as TakoContextAbilityImpl).actionHandlerRegistry()
                .register(TakoEnterAction::class, TakoActionHandlers.enterAction)
        }
    }
}
