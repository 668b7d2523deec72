package app.ui

import android.content.Context
import android.view.View

import com.ss.android.ugc.aweme.tako.TakoServiceImpl
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotHistory
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS581S0100000_19

object TakoBotActionHelper {

    suspend fun notifyActiveBotsIfNeeded(manager: TakoConversationManager) {
        if (!TakoEnvChecker.isEnabled() || manager.entityId != 1L || manager.entityType != 1) return
        val records = TakoPrefs.getActiveBotHistory().items
        val activeRecords = records.filter { it.isActive() }
        if (activeRecords.isNotEmpty()) {
            val card: CarryCardBuilderState = MessageCarryBuilder.build(AwS581S0100000_19(activeRecords, 1155),
            )
            manager.syncMessages(
                card,
            )
            TakoPrefs.setActiveBotHistory(TakoActiveBotHistory(ArrayList()))
        }
    }

    fun fetchConversation(botSource: Int, botId: Long, callback: () -> Unit) {
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(
                AppDispatchers.ioDispatcher
            )
        ) { TakoConversationFetchJob(botSource, botId, callback).run() }
    }

    suspend fun fetchAndExecute(
        botSource: Int,
        botId: Long,
        callback: () -> Unit,
    ) {
        val manager = ChatSessionManager2.createSession(
            context = AppContextHolder20.context(),
            otherNickName = AFwS196S0000000_19.`get$arr$`(781),
            otherAvatar = null,
            objectExt = null,
            sessionId = null,
            destUid = null,
            cid = botId,
            benefitType = botSource,
            enterFrom = 0,
            enterMethod = 0,
            enterFromMerge = false,
            enterMethodMerge = false,
            path = null,
            botGlobalConfig = null,
            enterFromInfo = AFwS248S0000000_19.`get$arr$`(1055),
            forbidQuickReply = false,
            quickReplySceneList = null,
        )
        TakoConversationManager.loadConversationInfoWithDefaults(
            manager,
            false,
            false,
            false,
            0,
            null,
            false,
            null
        )
        ChatSessionManager2.runWithRetry(manager, AwS546S0100000_19(callback, 2501))
    }

    fun openBotPage(
        context: Context,
        view: View,
        entry: SearchTreeEntry,
        item: TakoActiveBotItem,
        fromActionBar: Boolean,
        autoSend: Boolean,
        enterFrom: String,
        enterMethod: String,
        enterScene: String,
    ) {
        // Bots in play mode are not opened from here, only a toast is shown
        if (BotPlayToggle.playFlag.value as Boolean && item.bot.isPlay) {
            if (DebugFlags6.enabled) {
                BotToast.showViewResToast(view, R.string.tgh)
            } else {
                BotToast.showResToast(
                    R.string.tgh,
                    TuxDialogHelper.findActivity(context)
                )
            }
            return
        }
        if (FeatureGate31.isEnabled()) {
            TakoSendHelper.sendWithDefaults(
                TakoEnterRouter.instance,
                context,
                enterFrom,
                enterMethod,
                item.enterTimestamp,
                view,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                BotSettingUtils.toAIBotInfo(item.bot),
                null,
                null,
                enterScene,
                item.processId,
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        } else {
            val syncer = TakoServiceImpl.conversationSyncer
            syncer.init()
            val bot = item.bot
            val botId = bot.botId
            fetchConversation(bot.botSource, botId, TakoActiveBotClickAction(context, entry, item, fromActionBar, autoSend))
        }
    }

}
