/*
 * Turns streak panel callbacks for group conversations into inline chat messages. handleEvent,
 * hideStatus and renderList pass conversation ids, with a numeric code, to runInlineMsgTask (a
 * coroutine on the main dispatcher), to InlineMsgHelper.sendInlineMsg, or to both. onPanelRequest
 * handles server commands: Start launches StartInlineMsgSuspend, Update removes a stale end inline
 * message and then refreshes the inline messages, and Remind sends code 2 and queues a
 * StreakGroupInlineTriggerAction with StreakConsumeManager. The sentIds map is the only state:
 * renderList uses it so each conversation is sent once, and clearCache empties it.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService;
import com.ss.android.ugc.aweme.im.saas.host.api.chatlist.IMChatListBridgeApi;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class StreakGroupInlineTrigger implements StreakPanelCallback {
    public StreakGroupInlineTrigger() {
    }

    @Override // X.StreakPanelCallback
    public void clearCache() {
        // Emptying sentIds makes renderList treat every conversation as unseen again, so the next
        // render sends code 3 for all ids in the list.
        this.sentIds.clear();
    }

    @Override // X.StreakPanelCallback
    public void handleEvent(StreakEvent streakEvent) {
        // Only types 1 and 2 do anything. Type 1 only runs the coroutine task with code 1. Type 2
        // only calls sendInlineMsg, also with code 1, and starts no task.
        int i = streakEvent.type;
        if (i == 1) {
            runInlineMsgTask(1, CollectionUtils.toList(streakEvent.items));
        } else if (i == 2) {
            List list = CollectionUtils.toList(streakEvent.items);
            InlineMsgHelper.INSTANCE.getClass();
            InlineMsgHelper.sendInlineMsg(1, list);
        }
    }

    @Override // X.StreakPanelCallback
    public void hideStatus(String str) {
        // Both the coroutine task and the direct send run with code 4, each for the single given
        // id.
        runInlineMsgTask(4, Collections.singletonList(str));
        List list = Collections.singletonList(str);
        InlineMsgHelper.INSTANCE.getClass();
        InlineMsgHelper.sendInlineMsg(4, list);
    }

    public final void runInlineMsgTask(int i, List<String> list) {
        // A new scope on the main dispatcher is built on every call, and nothing here keeps or
        // cancels it.
        CoroutineLauncher.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.mainDispatcher), null, null, new InlineMsgSuspend(i, list, this, null), 3);
    }
    @Override // X.StreakPanelCallback
    public void onItemsLoaded(List<LoadedChatMessage> list, int i, AiReplyCallback aiReplyCallback) {
    }

    @Override // X.StreakPanelCallback
    public void onPanelClosed(String str) {
    }

    @Override // X.StreakPanelCallback
    public void onPanelRequest(StreakCmd streakCmd, StreakActionType streakActionType, String str, StreakData streakData, StreakData streakData2, Map<String, String> map) {
        int groupChatType = ChatTypeConstants.groupChatType;
        // Only group conversations pass, and a null convId also ends the call, so every case below
        // has a non-null id.
        if (streakData2.convType != groupChatType) {
            return;
        }
        String convId = streakData2.convId;
        if (convId == null) {
            return;
        }
        StreakLogger.logDebug("StreakGroupInlineTrigger onReceiveCmdMsg " + convId + ' ' + streakCmd);
        switch (streakCmd) {
            case StreakCmdStart: {
                InlineMsgHelper.INSTANCE.getClass();
                CoroutineLauncher.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.mainDispatcher), null, null, new StartInlineMsgSuspend(convId, null), 3);
                return;
            }
            case StreakCmdUpdate: {
                // str3 is the conversation id that every step of the update uses, including the
                // final updateInlineMsgs call.
                String str3 = streakData2.convId;
                if (str3 == null) {
                    str3 = "";
                }
                InlineMsgHelper.INSTANCE.getClass();
                // The stale end message is removed only when the id itself resolves to the group
                // type. The refresh at the end of this case runs either way.
                if (StreakUtils.getConvType(str3) == groupChatType) {
                    StreakDataManager.INSTANCE.getClass();
                    StreakRepository.REPOSITORY.getClass();
                    StreakData streakData3 = StreakRepository.getStreakData(str3);
                    if (streakData3 == null) {
                        StreakLogger.logDebug("InlineMsgHelper: tryRemoveEndInlineMsg, streak data is null");
                    } else {
                        // The pair holds the stored end time in millis (first) and the end message
                        // uuid (second) for this conversation.
                        Pair<Long, String> endInlineMsgInfo = InlineMsgHelper.getEndInlineMsgInfo(str3);
                        if (endInlineMsgInfo == null || endInlineMsgInfo.getSecond().length() <= 0) {
                            StreakLogger.logDebug("InlineMsgHelper: tryRemoveEndInlineMsg, end msg info is null");
                        } else if (StreakUtils.getEndAtMillis(streakData3) <= endInlineMsgInfo.getFirst().longValue()) {
                            StreakLogger.logDebug("InlineMsgHelper: tryRemoveEndInlineMsg, new streakData has same end time, don't need to remove");
                        } else {
                            if (endInlineMsgInfo.getSecond().length() == 0) {
                                StreakLogger.logDebug("InlineMsgHelper: tryRemoveEndInlineMsg, uuid is empty");
                            } else {
                                StreakLogger.logDebug("InlineMsgHelper: tryRemoveEndInlineMsg, end inline removed, last end time=" + endInlineMsgInfo.getFirst().longValue());
                                String second = endInlineMsgInfo.getSecond();
                                FakeMsgOperatorService fakeMsgOperatorService = (FakeMsgOperatorService) PluggableExtentionKt.pluggableSpiForReal(FakeMsgOperatorService.class);
                                // If the service is unavailable, no fake message is removed, but
                                // the stored info below is still reset to 0 and "".
                                if (fakeMsgOperatorService != null) {
                                    FakeMsgBuilder fakeMsgBuilder = new FakeMsgBuilder();
                                    fakeMsgBuilder.setMessageType(21);
                                    fakeMsgBuilder.endMsgUuid = second;
                                    fakeMsgOperatorService.removeFakeMsg(str3, fakeMsgBuilder, null, null);
                                }
                                // forget the stored end message info
                                InlineMsgHelper.setEndInlineMsgInfo(0L, str3, "");
                            }
                        }
                    }
                }
                // Refreshes this conversation's inline messages with code 2.
                // InlineMsgRemoveCallback receives this trigger.
                InlineMsgHelper.updateInlineMsgs(Collections.singletonList(str3), 2, new InlineMsgRemoveCallback(this));
                return;
            }
            case StreakCmdRemind: {
                // The code 2 send happens at once. The remind push insertion runs later, when
                // StreakConsumeManager runs the action for the REMIND_IN_APP_PUSH scene.
                List singletonList = Collections.singletonList(convId);
                InlineMsgHelper.INSTANCE.getClass();
                InlineMsgHelper.sendInlineMsg(2, singletonList);
                StreakConsumeManager streakConsumeManager = StreakConsumeManager.INSTANCE;
                StreakConsumeSceneContext streakConsumeSceneContext = new StreakConsumeSceneContext(convId, StreakConsumeScene.REMIND_IN_APP_PUSH, streakData2);
                StreakGroupInlineTriggerAction action = new StreakGroupInlineTriggerAction(streakData2, streakCmd, streakActionType, convId, map, null);
                streakConsumeManager.getClass();
                StreakConsumeManager.consume(streakConsumeSceneContext, action);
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
        IMChatListBridgeApi.Companion.getClass();
        IMChatListBridgeApi value = ChatListBridgeHolder.lazyApi.getValue();
        if (value != null) {
            List<String> convIds = value.getConversationIds(list);
            if (convIds != null) {
                ArrayList<String> arrayList = new ArrayList<>();
                // only conversations not seen before are handled
                for (String id : convIds) {
                    // putIfAbsent returns null only on the first insert, so the check and the mark
                    // are one atomic step, and duplicates inside one list are dropped too. With
                    // sentIds {a} and ids [a, b, b], arrayList becomes [b].
                    if (this.sentIds.putIfAbsent(id, Boolean.TRUE) == null) {
                        arrayList.add(id);
                    }
                }
                // If every id was already sent, neither the task nor the send runs.
                if (arrayList.isEmpty()) {
                    return;
                }
                runInlineMsgTask(3, arrayList);
                InlineMsgHelper.INSTANCE.getClass();
                InlineMsgHelper.sendInlineMsg(3, arrayList);
            }
        }
    }

    @Override // X.StreakPanelCallback
    public void showErrorToast(String str) {
    }

    public final String triggerName = "streak_group_inline_trigger";
    /**
     * Used as a concurrent set of conversation ids. Only the key matters; the value is always
     * TRUE.
     */
    public final ConcurrentHashMap<String, Boolean> sentIds = new ConcurrentHashMap<>();

    @Override // X.StreakPanelCallback
    public String getPageTag() {
        return triggerName;
    }
}
