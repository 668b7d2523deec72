/*
 * Reacts to a map of follow states: the first time the entry under key shows following, it sends
 * one fake message of type 39 into the session's conversation. The shared BooleanHolder is set
 * before sending, so later calls, and any other action sharing that holder, skip sending. The send
 * reports back through ServiceCallback4, which destroys the ShareChatController on code 1.
 */
package app.ui;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService;

import java.util.Map;

import kotlin.Unit;

public final class SessionInviteAction implements MapCallback2 {
    public final BooleanHolder sentFlag;
    public final String key;
    public final SessionInfo sessionInfo;
    public final UIContentAssem assem;
    public final ShareChatController ShareChatController;

    public SessionInviteAction(BooleanHolder booleanHolder, String str, SessionInfo sessionInfo, UIContentAssem assem, ShareChatController ShareChatController) {
        this.sentFlag = booleanHolder;
        this.key = str;
        this.sessionInfo = sessionInfo;
        this.assem = assem;
        this.ShareChatController = ShareChatController;
    }

    @Override
    public final Unit onComplete(Map map) {
        FakeMsgOperatorService fakeMsgOperatorService;
        // containsKey guards the lookup, so an absent key never reaches isFollowing; a key mapped
        // to null still passes null to it.
        if (!this.sentFlag.element && map.containsKey(this.key) && AffinityMapper.isFollowing((FollowStateEvent) map.get(this.key))) {
            // The flag is set even when the service lookup below returns null, so no later call
            // sends the message.
            this.sentFlag.element = true;
            fakeMsgOperatorService = PluggableExtentionKt.pluggableSpiForReal(FakeMsgOperatorService.class);
            if (fakeMsgOperatorService != null) {
                String conversationId = this.sessionInfo.getConversationId();
                FakeMsgBuilder fakeMsgBuilder = new FakeMsgBuilder();
                // The message carries the session info as its extension and the assem's context.
                fakeMsgBuilder.setMsgType(39);
                fakeMsgBuilder.putExtension(this.sessionInfo);
                fakeMsgBuilder.setContext(this.assem.getContext_2());
                fakeMsgOperatorService.sendFakeMessage(conversationId, fakeMsgBuilder, this.sessionInfo.getUuid(), new ServiceCallback4(this.ShareChatController), null);
            }
        }
        return Unit.INSTANCE;
    }
}
