/*
 * Decides whether to show a welcome sub-conversation entrance, and starts its preload.
 * getEntranceInfo and ensureWelcomeConversation act only when a current user id exists and the
 * message config reports isNotReady. Both build the id welcome_conv_ followed by that user id, so
 * the two must stay in step. getConfigEntranceInfo instead reads the sub-conversation config of
 * the current session and does not check the user.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import unnamed.MessageConfig2

object SubConversationEntranceHelper {

    fun getEntranceInfo(mode: Int, botId: Long): SubConversationEntranceInfo? {
        val userId = (ServiceLocator31.get() as AccountUserServiceImpl).getCurUserId()
        // Without a non-empty current user id, no entrance is built.
        if (userId.isNullOrEmpty()) return null

        var config =
            ConversationRepository2.cacheKeys.getCachedFeed(
                mode,
                botId
            )
        // Falls back to the stored settings when the cache has no entry for this mode and bot, or
        // when its content is empty.
        if (config == null || ValueChecks.isNotEmpty(config.content) == false) {
            val handler = ChatSessionManager2.obtainSession(
                AppContextHolder20.getApplication(),
                { "SubConversationEntranceHelper" },
                targetBotId = botId,
                targetBotSource = mode,
                onSessionReady = { },
            ).repository
            // Matches on the session's targetBotId and targetBotSource. No matching row, or a null
            // result from the mapping, ends with null.
            val item =
                handler.dataSource.get().queryAllSettings().firstOrNull { it.botId == handler.targetBotId && it.botSource == handler.targetBotSource }
                    ?: return null
            config = ConversationSettingMapper.toMessageConfig(item, conversationCursor = -1L) ?: return null
        }
        // An entrance comes back only when isNotReady is true. Example: user id 42 gives
        // subConversationId welcome_conv_42.
        return if (!config.isNotReady()) {
            null
        } else {
            SubConversationEntranceInfo(
                null,
                subConversationId = "welcome_conv_$userId",
                null,
                5
            )
        }
    }

    fun getConfigEntranceInfo(): SubConversationEntranceInfo? {
        val config = TakoEnterState.currentSession.subConversationConfig
        // A null config or a status of 0 gives no entrance.
        if (config != null && config.status != 0) {
            return SubConversationEntranceInfo(
                config,
                subConversationId = config.subConversationId,
                null,
                2
            )
        }
        return null
    }

    fun ensureWelcomeConversation(config: MessageConfig2?) {
        if (TakoMultiConversationExperiment.isMultiConversationEnabled() == false) {
            return
        }
        if (config == null) {
            return
        }

        // Stops unless isNotReady is true, the same condition under which getEntranceInfo returns
        // an entrance.
        if (config.isNotReady().not()) {
            return
        }

        val userId = (ServiceLocator31.get() as AccountUserServiceImpl).getCurUserId()
        if (userId == null) return
        // The preload starts on a scope built from the IO dispatcher, using the same welcome id
        // format as getEntranceInfo.
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.io),
            block = PreloadWelcomeSuspend(
                first = 1,
                second = 1L,
                third = "welcome_conv_$userId"
            )
        )
    }
}
