/*
 * Builds a StickerPanelConfig for a chatroom and asks the sticker input panel service to show it
 * inside inputAssem. Tabs come from the service, or from StickerTabProvider.defaultTabs when the
 * service returns none. The conversation id, chat data and session all come from assemPanel's
 * event delegate. The session decides the panel's session policy, and the lazy flag decides both
 * the load mode and whether a UseStickerSetEvent is passed in.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomPanelKnob;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public final class StickerPanelOpener extends LambdaBase implements Function0 {
    public final ChatroomEmojiPanelAssem assemPanel;
    public final boolean lazy;
    public final int initialIndex;
    public final ChatroomEmojiPanelAssem inputAssem;

    /**
     * assem supplies the chat data and assem1 hosts the panel; z sets lazy, and i is passed
     * through as the config's index.
     */
    public StickerPanelOpener(ChatroomEmojiPanelAssem assem, boolean z, int i, ChatroomEmojiPanelAssem assem1) {
        super(0);
        this.assemPanel = assem;
        this.lazy = z;
        this.initialIndex = i;
        this.inputAssem = assem1;
    }

    @Override
    public final Object invoke() {
        IMStickerApiProvider api = IMStickerApi.instance;
        List<EmojiSource> list = api.getImService().getImStickerInputPanelService().getPanelSources();
        // An empty service list falls back to the default tabs, which hold at least four entries,
        // so hasMultipleTabs is always true in that case.
        if (list.isEmpty()) {
            list = StickerTabProvider.defaultTabs();
        }
        boolean hasMultipleTabs = list.size() > 1;
        int bgColor = ChatBgColorKey.BG_COLOR;
        ChatCommonHierarchyData chatData = (ChatCommonHierarchyData) assemPanel.eventDelegate.getValue();
        SessionInfo sessionInfo;
        String conversationId;
        // A null anywhere along chat data, session or id gives an empty conversation id instead of
        // a failure.
        if (chatData == null || (sessionInfo = chatData.sessionInfo) == null || (conversationId = sessionInfo.getConversationId()) == null) {
            conversationId = "";
        }
        // Only a lazy open fetches a UseStickerSetEvent from the bus; otherwise the config gets
        // null.
        UseStickerSetEvent stickerSetEvent = lazy ? EventBus.LIZLLL().LJIJJLI(UseStickerSetEvent.class) : null;
        ChatCommonHierarchyData chatData1 = (ChatCommonHierarchyData) assemPanel.eventDelegate.getValue();
        EmptyPanelPolicy policy = PanelSessionPolicy.policy;
        ChatCommonHierarchyData chatData2 = (ChatCommonHierarchyData) assemPanel.eventDelegate.getValue();
        SessionInfo currentSession;
        if (chatData2 != null) {
            currentSession = chatData2.sessionInfo;
        } else {
            currentSession = null;
        }
        policy.getClass();
        PanelSessionPolicy sessionPolicy;
        // With no session the policy is StickerEmptyImpl. A group chat targets its conversation
        // id. A single chat targets the from-user id, or falls back to StickerEmptyImpl when that
        // id is null.
        if (currentSession == null) {
            sessionPolicy = StickerEmptyImpl.INSTANCE;
        } else if (currentSession.isGroupChat()) {
            String groupConversationId = currentSession.getConversationId();
            GroupChatTarget groupTarget = new GroupChatTarget(groupConversationId);
            sessionPolicy = new ShowAction(groupTarget);
        } else {
            String fromUserId = currentSession.getSingleChatFromUserId();
            if (fromUserId == null) {
                sessionPolicy = StickerEmptyImpl.INSTANCE;
            } else {
                SingleChatTarget singleTarget = new SingleChatTarget(fromUserId);
                sessionPolicy = new ShowAction(singleTarget);
            }
        }
        PanelLoadMode loadMode = lazy ? PanelLoadMode.LAZY : PanelLoadMode.DEFAULT;
        int index = initialIndex;
        KClassRef2 kClass = ReflectionFactoryHolder.createKClass(ChatroomPanelKnob.class);
        StickerPanelConfig config = new StickerPanelConfig(list, index, bgColor, null, null, conversationId, hasMultipleTabs, false, null, null, kClass, true, stickerSetEvent, null,
                chatData1, null, null, false, sessionPolicy, null, null, null, null, null, null, null, null, null, false, loadMode, null,
                null, null, 2146387864, 15);
        // The panel is shown in the container with id pf3 inside inputAssem; Unit is returned
        // because the class serves as a Kotlin Function0.
        api.getImService().getImStickerInputPanelService().showPanel(inputAssem, com.ss.android.ugc.tiktok.lite.R.id.pf3, config, null);
        return Unit.INSTANCE;
    }
}
