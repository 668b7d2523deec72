/*
 * Alpha-player callbacks for the shared-feed digg effect. startAction logs
 * ttsocial_shared_feed_effect_show with the conversation id, shared feed id, group id, chat type
 * and, for private panels, the invitee. endAction detaches the player view from the component's
 * alpha holder. Video size changes are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeDiggComponent;

import org.json.JSONObject;

public final class SharedFeedEffectAction implements AlphaPlayerAction {
    public final VibeDiggComponent component;
    public final String groupId;

    public SharedFeedEffectAction(VibeDiggComponent vibeDiggComponent, String str) {
        this.component = vibeDiggComponent;
        this.groupId = str;
    }

    @Override
    public final void endAction() {
        // With no holder there is no view to detach.
        VibeDiggAlphaHolder vibeDiggAlphaHolder = this.component.alphaHolder;
        if (vibeDiggAlphaHolder != null) {
            vibeDiggAlphaHolder.detachPlayerView();
        }
    }

    @Override
    public final void onVideoSizeChange(int videoWidth, int videoHeight, DataSource.ScaleType type) {
    }

    @Override
    public final void startAction() {
        String optString;
        VibeDiggComponent vibeDiggComponent = this.component;
        String str = this.groupId;
        JSONObject jSONObject = vibeDiggComponent.conversationInfo;
        // Missing conversation info falls back to an empty conversation id, which is still used
        // for the shared feed id lookup and still logged.
        if (jSONObject == null || (optString = jSONObject.optString("conversation_id")) == null) {
            optString = "";
        }
        String sharedFeedId = VibeFeedStoreFactory.getLocalStore().getSharedFeedId(optString);
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", "shared_feed");
        builder.putSanitized("shared_feed_id", sharedFeedId);
        builder.putSanitized("conversation_id", optString);
        builder.putSanitized("group_id", str);
        // The invitee uid is looked up only for private panels and is added through putString when
        // present.
        String inviteeUid = vibeDiggComponent.getPanelType().isPrivate() ? VibeFeedStateController.INSTANCE.getInviteeUid(optString) : null;
        if (inviteeUid != null) {
            builder.putString("invitee_uid", inviteeUid);
        }
        builder.putSanitized("chat_type", vibeDiggComponent.getPanelType().stringValue());
        EventTracker.trackEventAll("ttsocial_shared_feed_effect_show", builder.params);
    }
}
