/*
 * Handles streak commands for one-to-one conversations; every other callback does nothing, and the
 * page tag is fixed. Update launches ContinueInlineMsgTask on the IO dispatcher, but only while
 * inline messages are enabled in settings. Remind sends code 2 at once and queues a
 * StreakSingleInlineTriggerAction with StreakConsumeManager. End launches
 * RemoveRemindInlineMsgSuspend on the IO dispatcher with no setting check.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class StreakSingleInlineTrigger implements StreakPanelCallback {
    public StreakSingleInlineTrigger() {
    }

    @Override // X.StreakPanelCallback
    public String getPageTag() {
        return "streak_single_inline_trigger";
    }
    @Override // X.StreakPanelCallback
    public void handleEvent(StreakEvent streakEvent) {
    }

    @Override // X.StreakPanelCallback
    public void hideStatus(String str) {
    }

    @Override // X.StreakPanelCallback
    public void onPanelClosed(String str) {
    }

    @Override // X.StreakPanelCallback
    public void onPanelRequest(StreakCmd streakCmd, StreakActionType streakActionType, String str, StreakData streakData, StreakData streakData2, Map<String, String> map) {
        // Only one-to-one conversations continue. Unlike the group trigger, the resolved id is not
        // checked for null.
        if (streakData2.convType != ChatTypeConstants.oneToOneChatType) {
            return;
        }
        // The id comes from StreakIdResolver rather than straight from the data, and only the
        // Remind case uses it.
        String convId = StreakIdResolver.resolveConvId(streakData2);
        switch (streakCmd) {
            case StreakCmdUpdate: {
                InlineMsgHelper.INSTANCE.getClass();
                if (StreakSettings.getConfig().enableInlineMsg) {
                    // The task receives streakData2 first and streakData second.
                    CoroutineLauncher.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher), null, null, new ContinueInlineMsgTask(streakData2, streakData, null), 3);
                    return;
                }
                // With inline messages turned off, an update has no effect here.
                break;
            }
            case StreakCmdRemind: {
                List singletonList = Collections.singletonList(convId);
                InlineMsgHelper.INSTANCE.getClass();
                // Sent right away. The remind push insertion runs only when the consume manager
                // runs the action for REMIND_IN_APP_PUSH.
                InlineMsgHelper.sendInlineMsg(2, singletonList);
                StreakConsumeManager streakConsumeManager = StreakConsumeManager.INSTANCE;
                StreakConsumeSceneContext streakConsumeSceneContext = new StreakConsumeSceneContext(convId, StreakConsumeScene.REMIND_IN_APP_PUSH, streakData2);
                StreakSingleInlineTriggerAction action = new StreakSingleInlineTriggerAction(streakData2, streakCmd, streakActionType, convId, map, null);
                streakConsumeManager.getClass();
                StreakConsumeManager.consume(streakConsumeSceneContext, action);
                return;
            }
            case StreakCmdEnd: {
                InlineMsgHelper.INSTANCE.getClass();
                // Runs whenever an End command arrives, whether or not inline messages are
                // enabled.
                CoroutineLauncher.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher), null, null, new RemoveRemindInlineMsgSuspend(streakData2, null), 3);
                break;
            }
            default:
                break;
        }
    }

    @Override // X.StreakPanelCallback
    public void onPanelResult(StreakScene streakScene, String str, StreakData streakData, StreakViewState streakViewState) {
    }

    @Override // X.StreakPanelCallback
    public void onStreakUpdated(String str, StreakData streakData, StreakData streakData2) {
    }

    @Override // X.StreakPanelCallback
    public void renderList(ChatListContext chatListContext, List<? extends ChatItem> list, boolean z, String str) {
    }

    @Override // X.StreakPanelCallback
    public void showErrorToast(String str) {
    }

    @Override // X.StreakPanelCallback
    public void clearCache() {
    }

    @Override // X.StreakPanelCallback
    public void onItemsLoaded(List<LoadedChatMessage> list, int i, AiReplyCallback aiReplyCallback) {
    }
}
