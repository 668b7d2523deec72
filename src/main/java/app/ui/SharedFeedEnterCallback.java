/*
 * Logs the shared feed enter event once a route opens successfully, building its parameters from
 * the conversation and feed id captured at construction. Only onSuccess is overridden here.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;

/**
 * [com.bytedance.router.AbsOpenResultCallback] that reports the shared-feed
 * enter event once the route has opened successfully.
 *
 * Event name: ttsocial_shared_feed_enter
 */
public final class SharedFeedEnterCallback extends AbsOpenResultCallback {

    public final VibePageParam conversation;
    public final String feedId;

    public SharedFeedEnterCallback(VibePageParam conversation, String feedId) {
        super();
        this.conversation = conversation;
        this.feedId = feedId;
    }

    @Override
    public void onSuccess(Intent intent) {
        EventParamsBuilder params = new EventParamsBuilder();
        params.appendParam("enter_from", "shared_feed");
        params.appendParam("conversation_id", conversation.conversationId);
        params.appendParam("enter_type", conversation.enterType);
        String inviteeUid;
        // The invitee uid is looked up only for private scenes; in other scenes it stays null and
        // the parameter is left out.
        if (conversation.mutualFeedScene.isPrivate()) {
            inviteeUid = ConversationHelper.INSTANCE.getInviteeUid(conversation.conversationId);
        } else {
            inviteeUid = null;
        }
        if (inviteeUid != null) {
            params.appendStringParam("invitee_uid", inviteeUid);
        }
        params.appendParam("shared_feed_id", feedId);
        // chat_type is the scene's string form, separate from the integer form used elsewhere.
        params.appendParam("chat_type", conversation.mutualFeedScene.stringValue());
        // The conversation's extra log params are appended last, after the fixed keys.
        params.appendParams(conversation.extraLogParams);
        EventLogger.logEvent("ttsocial_shared_feed_enter", params.params);
    }
}
