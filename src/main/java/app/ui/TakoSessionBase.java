/*
 * Holds the state carried by one chat session: a name and key supplied by subclasses, optional
 * payload objects, a creation time and a random id. Most payloads start null and are built on
 * first edit: each edit method takes the current object or builds a default, lets the caller's
 * function change it, then stores it back, so later edits work on the same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.AIBotInfo;
import com.ss.android.ugc.aweme.tako.router.model.CsiBotData;
import com.ss.android.ugc.aweme.tako.router.model.TakoAutoSendData;
import com.ss.android.ugc.aweme.tako.router.model.TakoBehaviorCollectData;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData;
import com.ss.android.ugc.aweme.tako.router.model.TakoChatContainerData;
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData;
import com.ss.android.ugc.aweme.tako.router.model.TakoSubBotData;
import com.ss.android.ugc.aweme.tako.router.model.TakoSubConversationData;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TakoSessionBase {
    public TakoSubBotData subBotData;
    public CsiBotData csiBotData;
    public TakoAutoSendData autoSendData;
    public TakoCarriedUpData carriedUpData;
    public TakoInteractGuideData interactGuideData;
    public TakoBehaviorCollectData behaviorCollectData;
    public TakoSubConversationData subConversationData;
    /**
     * Wall-clock milliseconds and a random UUID, both fixed when the instance is built.
     */
    public long createTime = System.currentTimeMillis();
    public String uuid = UUID.randomUUID().toString();
    public AIBotInfo aiBotInfo = new AIBotInfo(0L, null, null, 0, 0, 0, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, null, null, 8388607, null);
    /**
     * Starts non-null with FULL_SCREEN, so updateChatContainer only ever changes this one object.
     */
    public TakoChatContainerData chatContainerData = new TakoChatContainerData(EntranceScreenType.FULL_SCREEN, null, null, null, null);

    public abstract String getSessionName();

    public abstract String getSessionKey();

    /**
     * update is invoked unconditionally, so it must be non-null; if it throws, a freshly built
     * default is not stored.
     */
    public final void editBehaviorCollect(Function1<? super TakoBehaviorCollectData, Unit> update) {
        TakoBehaviorCollectData oldData = behaviorCollectData;
        if (oldData == null) {
            oldData = new TakoBehaviorCollectData(null, null, null, null, null);
        }
        update.invoke(oldData);
        behaviorCollectData = oldData;
    }

    public final void editCarriedUp(Function1<? super TakoCarriedUpData, Unit> update) {
        TakoCarriedUpData oldData = carriedUpData;
        if (oldData == null) {
            oldData = new TakoCarriedUpData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            // SEND_MSG_TOP is applied only to a newly built object; an existing one keeps whatever
            // locate type it had.
            oldData.setLocateConfigType(LocateConfigType.SEND_MSG_TOP);
        }
        update.invoke(oldData);
        carriedUpData = oldData;
    }

    public final void editInteractGuide(Function1<? super TakoInteractGuideData, Unit> update) {
        TakoInteractGuideData oldData = interactGuideData;
        if (oldData == null) {
            oldData = new TakoInteractGuideData(null, null, null, null, null, null, false, null, null, false);
        }
        update.invoke(oldData);
        interactGuideData = oldData;
    }

    public final void updateChatContainer(EntranceScreenType screenType, Function1<? super TakoChatContainerData, Unit> updater) {
        TakoChatContainerData oldData = chatContainerData;
        // The screen type is set before updater runs, so updater can still change it; updater may
        // be null.
        oldData.setScreenType(screenType);
        if (updater != null) {
            updater.invoke(oldData);
        }
        chatContainerData = oldData;
    }

    public final void editAutoSend(String message, String extra, Function1<? super TakoAutoSendData, Unit> update) {
        TakoAutoSendData oldData = autoSendData;
        // Example: a first call with "hi" builds a new object holding "hi"; a later call with "yo"
        // overwrites the text on that same object before update runs.
        if (oldData != null) {
            oldData.setMessageText(message);
            oldData.setInteractionType(extra);
        } else {
            oldData = new TakoAutoSendData(message, extra, null, null, null, null);
        }
        update.invoke(oldData);
        autoSendData = oldData;
    }
}
