/*
 * Adapts a RoomMessage into a public-area list item, choosing its icon, text, duration, priority
 * and click behaviour from the message's numeric source and its scene string. Source 6 marks
 * aggregated messages; sources 1, 3, 4 and 5 pick other icon, type and logging paths; scenes such
 * as cohost_user_suggestion and the fan-upgrade scenes add their own branches. A click goes
 * through getClickAction, which returns the item itself when isActionable holds, so performAction
 * then routes to sharing, the comment input, the cohost suggestion or the message's schema.
 * Display type, duration, icon and text fall back to the superclass when the message gives no
 * value of its own. onShow and onAttach emit analytics, and the firstAttach field keeps the
 * one-time attach events from repeating.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.publicscreen.api.event.RoomMessageAttachEvent;
import com.bytedance.android.live.share.IShareService;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.model.message.RoomMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public class RoomMessageItem extends PublicAreaMessageItem<RoomMessage> implements MessageAction {
    public RoomMessageItem(RoomMessage message) {
        super(message);
    }

    @Override
    public final User getUser() {
        // Room messages carry no user here, so this always returns null and callers must handle
        // null.
        return null;
    }

    @Override
    public final int getIconRes() {
        // Checked in order: source 4 wins over any scene, then the fan-upgrade scene, then
        // join-fans or trending reward, and anything else gets the default drawable. For example,
        // source 4 with scene user_fans_upgrade still gets the first icon.
        if (message.source == 4) {
            return R.drawable.eyi;
        } else if (TextUtils.equals(message.scene, "user_fans_upgrade")) {
            return R.drawable.evu;
        } else if (TextUtils.equals(message.scene, "user_join_fans") || TextUtils.equals(message.scene, "trending_reward_notice")) {
            return R.drawable.evs;
        }
        return R.drawable.etu;
    }

    @Override
    public final void sortBadges(int sceneId, User currentUser) {
        // Badge reordering applies only to the fan-upgrade and join-fans scenes; other messages
        // leave badges as they are.
        if (isFansUpgradeMessage()) {
            BadgeReplaceUtil.sortBadgesByScene(sceneId, currentUser);
        }
    }

    @Override
    public final boolean isActionable() {
        // && binds tighter than ||, so this reads: source 6, or a cohost suggestion seen by a
        // non-anchor, or any non-empty schema. For example, the anchor viewing a cohost suggestion
        // with another source and no schema gets false, so getClickAction returns null.
        return message.source == 6 || TextUtils.equals(message.scene, "cohost_user_suggestion") && !isAnchor() || !TextUtils.isEmpty(message.schema);
    }

    @Override
    public final MessageAction getDetailAction() {
        // The detail action only logs, and only for source 6 messages; AggMessageClickAction
        // ignores every other source.
        return new AggMessageClickAction(this);
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final Integer getPriority() {
        return message.LL;
    }

    @Override
    public final void onUserAction(User user) {
        // Only fan-upgrade and join-fans messages refresh the user's badge on a user action.
        if (isFansUpgradeMessage()) {
            BadgeReplaceUtil.refreshBadge(user);
        }
    }

    @Override
    public CharSequence getContentText() {
        return MessageHelper.buildContentSpan(getBackgroundColor(), message.content);
    }

    @Override
    public final CharSequence getUserDisplayText(User user) {
        // Fan-upgrade and join-fans messages format the user name with UserNameFormatter; all
        // other scenes use the superclass text.
        if (isFansUpgradeMessage()) {
            return UserNameFormatter.format(user);
        }
        return super.getUserDisplayText(user);
    }

    @Override
    public final int getDisplayType() {
        // A nonzero type from the superclass takes precedence. Otherwise a positive show duration
        // selects type 1, and a zero or negative duration gives 0.
        if (super.getDisplayType() != 0) {
            return super.getDisplayType();
        }

        if (message.showDurationMs > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int getMessageType() {
        // Source 5 messages report type 3; every other source reports 1.
        if (message.source == 5) {
            return 3;
        }
        return 1;
    }

    @Override
    public final boolean isWelcome() {
        return message.isWelcome;
    }

    @Override
    public final boolean hasShowDuration() {
        return super.hasShowDuration() || message.showDurationMs > 0;
    }

    @Override
    public final boolean isManageable() {
        // Fan-upgrade and join-fans messages are always manageable; other items are manageable
        // only when this object also implements ManagedMessage.
        if (isFansUpgradeMessage()) {
            return true;
        }

        return (Object) this instanceof ManagedMessage;
    }

    @Override
    public final String getSceneName() {
        return message.scene;
    }

    @Override
    public final long getShowDuration() {
        // A positive superclass duration wins; otherwise the message's own value is returned
        // unchanged, even when it is zero or negative. For example, super 0 and message 3000 gives
        // 3000.
        if (super.getShowDuration() > 0) {
            return super.getShowDuration();
        }
        return message.showDurationMs;
    }

    @Override
    public final void performAction() {
        // Source 6 is checked first, so an aggregated message never reaches the cohost or schema
        // branches, even when it has a schema.
        if (message.source == 6) {
            // scene must be non-null here, because a switch on a null String throws
            // NullPointerException. Scenes other than share and comment do nothing.
            switch (message.scene) {
                case "share":
                    DataChannel channel = context.dataChannel;
                    Room room = context.room;
                    // Sharing needs both the data channel and the room; if either is missing, the
                    // click does nothing and logs nothing.
                    if (channel != null && room != null) {
                        HashMap<String, String> params = new HashMap<>();
                        // The share parameters are built from the room, its owner info and the
                        // fixed button label, then given ad fields read from the channel. aid is
                        // null when no enter-room config exists.
                        ShareParamsBuilder builder = ShareParamsHelper.buildShareParams(room, channel, ShareParamsHelper.getOwnerInfo(room.getOwner()), "live_room_share_button", params);
                        AdLiveEnterRoomConfig config = AdRoomHelper.getEnterRoomConfig(channel);
                        builder.aid = config != null ? config.aid : null;
                        builder.adLogExtra = AdRoomHelper.getLogExtra(channel);
                        builder.enterRoomConfig = AdRoomHelper.getEnterRoomConfig(channel);
                        // Management info and the show_cancel flag complete the builder before
                        // ShareParams is made from it.
                        builder.manageInfo = ServiceLocator.getService(IUserManageService.class).aH0();
                        builder.putExtra(context.showCancel, "show_cancel");
                        ShareParams shareParams = new ShareParams(builder);
                        // context.activity is cast to Activity, so anything else there would throw
                        // ClassCastException.
                        ServiceLocator.getService(IShareService.class).Ls2((Activity) context.activity, shareParams, new EmptyShareCallback());
                        // The panel-show event is logged after the share call, with enter_from
                        // naming the aggregated message as the entry point.
                        LogEvent event = EventLogBuilder.newBuilder("livesdk_live_audience_share_panel_show");
                        event.setDataChannelLogs(channel);
                        event.putValue(getAnchorId(), "anchor_id");
                        event.putValue(getRoomId(), "room_id");
                        event.putValue("click", "action_type");
                        event.putValue("interaction_aggregated_msg", "enter_from");
                        event.eventLogger();
                    }
                    break;
                case "comment":
                    // Rather than opening an input itself, this posts a CommentInputEvent tagged
                    // enterFrom "message" for event-bus subscribers to handle.
                    CommentInputEvent commentEvent = new CommentInputEvent(0, "", "", false);
                    commentEvent.enterFrom = "message";
                    EventBusWrapper.getInstance().post(commentEvent);
                    break;
                default:
                    break;
            }
        } else if (TextUtils.equals(message.scene, "cohost_user_suggestion")) {
            // Unlike isActionable and canReply, this branch does not exclude the anchor, so an
            // anchor who reaches performAction on a cohost suggestion still opens it.
            openCohostSuggestion();
        } else if (!TextUtils.isEmpty(message.schema)) {
            openSchema();
        }
    }

    @Override
    public final boolean canReply() {
        // Returns true only after opening the cohost suggestion or the schema. An anchor's cohost
        // suggestion skips to the schema check.
        if (TextUtils.equals(message.scene, "cohost_user_suggestion") && !isAnchor()) {
            openCohostSuggestion();
            return true;
        } else if (!TextUtils.isEmpty(message.schema)) {
            openSchema();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isAggOrCohostMessage() {
        // Unlike isActionable, this ignores whether the viewer is the anchor.
        return message.source == 6 || TextUtils.equals(message.scene, "cohost_user_suggestion");
    }

    public final void openCohostSuggestion() {
        // The click is logged before the availability check, so it is counted even when the toast
        // below blocks the action.
        LogEvent event = EventLogBuilder.newBuilder("livesdk_suggest_creator_capsule_click");
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
        event.putValue(getAnchorId(), "anchor_id");
        event.putValue(getRoomId(), "room_id");
        event.putValue(isAdmin() ? "administrator" : "normal", "audience_type");
        event.eventLogger();
        // Only an explicit FALSE from the interact service stops here with a toast; TRUE or null
        // both go on to open the suggestion.
        if (Boolean.FALSE.equals(ServiceLocator.getService(IInteractService.class).Dm(17L))) {
            ToastUtils.showToast(ResourceUtils.getStringResource(R.string.xmj));
            return;
        }
        String cohostContent = message.content;
        // The content gets an is_modertor flag taken from isAdmin. For example, content "a=1" from
        // a non-admin becomes "a=1&is_modertor=0" before it is passed to the interact service.
        cohostContent = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(cohostContent).append(isAdmin() ? "&is_modertor=1" : "&is_modertor=0"));
        ServiceLocator.getService(IInteractService.class).t00(cohostContent);
    }

    public final void openSchema() {
        // A null or empty schema does nothing, which covers direct calls made without the callers'
        // own checks.
        if (TextUtils.isEmpty(message.schema)) {
            return;
        }

        ServiceLocator.getService(IActionHandlerService.class).handle(context.activity, message.schema);

        // The click event for the redirection scene is logged only after the schema has been
        // handed to the action handler.
        if ("enter_live_rcg_redirection".equals(message.scene)) {
            LogEvent event = EventLogBuilder.newBuilder("livesdk_live_room_sys_message_click");
            event.putValue("rcg_page_guide", "msg_type");
            event.eventLogger();
        }
    }

    @Override
    public final CharSequence getDisplayText() {
        if (TextUtils.equals(message.scene, "cohost_user_suggestion")) {

            Text text = message.baseMessage.displayText;
            // The count comes from subScene parsed as an integer and is used only by the count key
            // below.
            int suggestCount = CastIntegerProtector.parseInt(message.subScene); // subScene holds the total count

            // A null text, a null key or an unrecognised key falls through to the superclass text.
            if (text != null && text.key != null) {
                String content;
                switch (text.key) {
                    case "ttlive_suggestCohost_noticeInComment_viewerSuggestionCount":
                        // The plural form is chosen by suggestCount; the other two keys use fixed
                        // strings.
                        content = ResourceUtils.getQuantityString(R.plurals.xp, suggestCount);
                        return TextFormatter.formatText(content, text, this);
                    case "ttlive_suggestCohost_noticeInComment_viewerSuggestionAnony":
                        content = ResourceUtils.getStringResource(R.string.xme);
                        return TextFormatter.formatText(content, text, this);
                    case "ttlive_suggestCohost_noticeInComment_viewerSuggestion":
                        content = ResourceUtils.getStringResource(R.string.xmd);
                        return TextFormatter.formatText(content, text, this);
                }
            }
        }
        return super.getDisplayText();
    }

    @Override
    public final ImageModel getIcon() {
        // The message's own icon wins; the superclass icon is used only when it is null.
        if (message.icon != null) {
            return message.icon;
        }
        return super.getIcon();
    }

    @Override
    public final void onShow() {
        // Only sources 1, 3 and 4 have show events of their own. Each returns right after logging,
        // so such a message skips the cohost show event below.
        switch (message.source) {
            case 1:
            case 3:
                // Needs room state 1, a baseMessage and a display text, whose key is logged as
                // msg_id. Otherwise the break lets the cohost check run.
                if (roomSettings.state == 1 && message.baseMessage != null && message.baseMessage.displayText != null) {
                    LogEvent event = EventLogBuilder.newBuilder("livesdk_promoting_message_show", LiveLogSampleConfigSetting.getSAMPLE_0());
                    event.setDataChannelLogs(context.dataChannel);
                    event.setRoomId(context.roomId);
                    event.setAnchorId(context.anchorId);
                    event.putValue(message.baseMessage.displayText.key, "msg_id");
                    event.putValue(context.isAnchor ? "anchor" : "viewer", "admin_type");
                    event.putValue(message.subScene, "topic_id");
                    event.eventLogger();
                    return;
                }
                break;
            // Case 4 is the last case, so with a state other than 1 control leaves the switch and
            // goes on to the cohost check.
            case 4: {
                if (roomSettings.state == 1) {
                    LogEvent event = EventLogBuilder.newBuilder("livesdk_sub_only_live_converted_notice");
                    event.setDataChannelLogs(context.dataChannel);
                    event.setRoomId(context.roomId);
                    event.setAnchorId(context.anchorId);
                    event.eventLogger();
                    return;
                }
            }
        }

        // Uses context.isAnchor rather than isAnchor(). The show event fires on every onShow call,
        // with no first-time guard.
        if (TextUtils.equals(message.scene, "cohost_user_suggestion") && !context.isAnchor) {
            LogEvent event = EventLogBuilder.newBuilder("livesdk_suggest_creator_capsule_show");
            event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
            event.putValue(getAnchorId(), "anchor_id");
            event.putValue(getRoomId(), "room_id");
            event.putValue(isAdmin() ? "administrator" : "normal", "audience_type");
            event.eventLogger();
        }
    }

    @Override
    public final MessageAction getSuggestionAction() {
        // Anchors get no suggestion action; anyone else viewing a cohost suggestion gets one that
        // opens it.
        if (TextUtils.equals(message.scene, "cohost_user_suggestion") && !isAnchor()) {
            return new CohostSuggestionAction(this);
        }
        return null;
    }

    @Override
    public final MessageAction getClickAction() {
        // Returning this makes performAction the click handler; null means there is no click
        // action.
        if (isActionable()) {
            return this;
        }

        return null;
    }

    public final boolean isFansUpgradeMessage() {
        return TextUtils.equals(message.scene, "user_fans_upgrade") || TextUtils.equals(message.scene, "user_join_fans");
    }

    @Override
    public final PublicAreaMessageCommon getPublicAreaCommon() {
        return message.publicAreaCommon;
    }

    @Override
    public final String getBannerKey() {
        return message.LLILL;
    }

    /**
     * Cleared after the first attach that passes the visibility check, so attaches while the
     * context is invisible do not use up the one-time events.
     */
    public boolean firstAttach = true;

    /**
     * Each item builds its own copy of the four-key map.
     */
    public final ModeratorToastMap moderatorToasts = new ModeratorToastMap();

    @Override
    public final void onAttach() {
        // The superclass attach runs even when the context is invisible; everything below needs
        // context.isVisible.
        super.onAttach();
        if (!context.isVisible) {
            return;
        }

        // baseMessage must be non-null here, since only displayText is null-checked.
        String key = message.baseMessage.displayText != null ? message.baseMessage.displayText.key : "";

        // The brightness banner is logged on every visible attach, not only the first.
        if ("pm_mt_brightness_adjust_banner".equals(key)) {
            LogEvent event = EventLogBuilder.newBuilder("livesdk_brightness_adjust_message_show");
            event.setChannelGlobals();
            event.eventLogger();
        }

        // These events fire only on the item's first visible attach. The three tooltip keys differ
        // only in tutorial_type.
        if (firstAttach) {
            if ("pm_mt_autoSuggest_moderator_muteTooltip".equals(key)) {
                LogEvent event = EventLogBuilder.newBuilder("livesdk_comment_autosuggest_tutorial_show");
                event.setChannelGlobals();
                event.putValue("mute", "tutorial_type");
                event.eventLogger();
            }
            if ("pm_mt_autoSuggest_moderator_blockTooltip".equals(key)) {
                LogEvent event = EventLogBuilder.newBuilder("livesdk_comment_autosuggest_tutorial_show");
                event.setChannelGlobals();
                event.putValue("block", "tutorial_type");
                event.eventLogger();
            }
            if ("pm_mt_autoSuggest_moderator_tooltip".equals(key)) {
                LogEvent event = EventLogBuilder.newBuilder("livesdk_comment_autosuggest_tutorial_show");
                event.setChannelGlobals();
                event.putValue("both", "tutorial_type");
                event.eventLogger();
            }
            // manage_action is the value ModeratorToastMap stores for the key, for example
            // start_text_poll for the poll-started toast.
            if (moderatorToasts.containsKey(key)) {
                LogEvent event = EventLogBuilder.newBuilder("livesdk_anchor_fundational_moderator_toast_show");
                event.setChannelGlobals();
                event.putValue(moderatorToasts.get(key), "manage_action");
                event.eventLogger();
            }
            // Aggregated messages log a show here as well as a click in AggMessageClickAction,
            // with the same user_type rule.
            if (message.source == 6) {
                LogEvent event = EventLogBuilder.newBuilder("livesdk_interaction_aggmessage_show");
                event.setChannelGlobals();
                event.putValue(message.scene, "msg_type");
                event.putValue(isAnchor() ? "anchor" : isAdmin() ? "admin" : "viewer", "user_type");
                event.putValue(getAnchorId(), "anchor_id");
                event.putValue(getRoomId(), "room_id");
                event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
                event.eventLogger();
            }

            if ("enter_live_rcg_redirection".equals(message.scene)) {
                LogEvent event = EventLogBuilder.newBuilder("livesdk_live_room_sys_message_show");
                event.putValue("rcg_page_guide", "msg_type");
                // is_clickable is "1" only when a schema exists, matching the openSchema guard.
                event.putValue(TextUtils.isEmpty(message.schema) ? "0" : "1", "is_clickable");
                event.eventLogger();
            }
        }

        // Cleared after the one-time block so later visible attaches skip it.
        firstAttach = false;
        // Tracking runs on every visible attach, unlike the one-time events.
        CapsuleMessageTracker.track(message);

        // The attach event for the match-record guide goes through the data channel, so it is
        // skipped when the channel is null.
        if (TextUtils.equals(message.scene, "match_record_live_guide") && context.dataChannel != null) {
            context.dataChannel.Py0(RoomMessageAttachEvent.class, true);
        }
    }
}
