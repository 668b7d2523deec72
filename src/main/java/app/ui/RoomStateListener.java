/*
 * Receives link-mic IM messages from the message service, filters them by scene and channel, and
 * dispatches the survivors by message type to handler tasks. The constructor registers the
 * instance as a message interceptor, and onMessage filters each incoming message. Each message
 * that passes every check and has a registered listener is posted with its raw payload to
 * LinkCoreThread as a MessageDispatchTask. dispatchMessage turns a decoded LinkLayerMessage into a
 * typed model such as InviteMessage, ApplyMessage or KickOutMessage and hands it to a task on the
 * main thread. Listener registrations, the pending-message map and the shared LinkListState may be
 * touched from the IM thread, LinkCoreThread and the main thread, so the maps are concurrent.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.InviteBizContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.MultiLiveContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.ReplyBizContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ExtraDataWrapper;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.impl.linkcore.utils.LinkMicHighHotRoomMockUtils;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMessageListener;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicInterceptImForChannelId;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSDKCohostWithGuestProtect;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linkcore.AllListUser;
import com.bytedance.android.livesdk.model.message.linkcore.ApplyContent;
import com.bytedance.android.livesdk.model.message.linkcore.CancelApplyContent;
import com.bytedance.android.livesdk.model.message.linkcore.CancelInviteContent;
import com.bytedance.android.livesdk.model.message.linkcore.InviteContent;
import com.bytedance.android.livesdk.model.message.linkcore.JoinDirectContent;
import com.bytedance.android.livesdk.model.message.linkcore.KickOutContent;
import com.bytedance.android.livesdk.model.message.linkcore.LeaveContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerListUser;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkListChangeContent;
import com.bytedance.android.livesdk.model.message.linkcore.MicPositionData;
import com.bytedance.android.livesdk.model.message.linkcore.PermitApplyContent;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.android.livesdk.model.message.linkcore.ReplyInviteContent;
import com.bytedance.android.message.IMessageService;
import com.ss.ugc.live.sdk.message.MessageMonitor;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.data.ProtoApiResult;
import com.ss.ugc.live.sdk.message.interfaces.IInterceptor;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import alrelin.linkmic.common.GroupPlayer;
import alrelin.linkmic.common.LayoutState;

import webcast.im.CancelJoinGroupContent;
import webcast.im.JoinGroupContent;
import webcast.im.JoinRoomDirectContent;
import webcast.im.LeaveJoinGroupContent;
import webcast.im.LinkStateMessage;
import webcast.im.PermitJoinGroupContent;

// ---------------------------------------------------------------------------
// Message center
// ---------------------------------------------------------------------------

public final class RoomStateListener implements LinkerCallbacks, IInterceptor, Disposable {

    /**
     * Shared link state that supplies the logger, room, current channel id, rtcClient, room-owner
     * flag and link user manager; channel id and rtcClient are read at call time, so later changes
     * are seen.
     */
    public final LinkListState linkListState;
    /**
     * Created open (false); isDisposed reports its closed state, and nothing in this class closes
     * it directly.
     */
    public final PreconnectGate preconnectGate;
    /**
     * Copied once from linkListState.scene at construction, so a later change to the state's scene
     * does not affect filtering here; 0 turns scene filtering off.
     */
    public final int scene;

    /** key = IM method name */
    public final ConcurrentMap<String, ListenerRegistration> listenerRegistrations = new ConcurrentHashMap<>();

    /**
     * Prefix for every log line from this instance; it includes hashCode so logs from several
     * instances can be told apart.
     */
    public final String logTag;

    /**
     * Messages keyed by message id that wait for a matching LinkMicImModel; completePendingMessage
     * dispatches and removes them.
     */
    public final ConcurrentMap<Long, LinkLayerMessage> pendingMessages = new ConcurrentHashMap<>();

    /**
     * Assigns every field before the last line registers the interceptor, so an onMessage call
     * arriving right after registration sees a fully built object.
     */
    public RoomStateListener(LinkListState linkListState) {
        this.linkListState = linkListState;
        this.preconnectGate = new PreconnectGate(false);
        this.scene = linkListState.scene;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        LinkMicLogSource logger = linkListState.logger;
        String source;
        // With a logger, the tag comes from its config's sourceId, falling back to "LinkMicSDK"
        // when no tag is mapped; with no logger, source stays null and is appended as is.
        if (logger != null) {
            source = LinkMicLogSource.getTag(logger.config.sourceId);
            if (source == null) {
                source = "LinkMicSDK";
            }
        } else {
            source = null;
        }
        this.logTag = StringBuilderUtils.build(builder.append(source).append("MsgCenter[").append(hashCode()).append(']'));
        // Registration is the final step; from here the message service may call onMessage on its
        // own thread.
        ServiceLocator.getService(IMessageService.class).addMessageInterceptor(this);
    }

    /**
     * Replaces any earlier registration for the same operation; each registration captures the
     * current logger and this instance's log tag. It always returns true.
     */
    @Override
    public boolean registerListener(String operation, LinkMicMessageListener listener) {
        listenerRegistrations.put(operation, new ListenerRegistration(linkListState.logger, logTag, listener));
        return true;
    }

    @Override
    public boolean unregisterListener(String operation) {
        // Removing first means onMessage can no longer find this registration once remove returns;
        // the gate flip then marks the removed registration.
        ListenerRegistration registration = listenerRegistrations.remove(operation);
        if (registration != null) {
            // compareAndSet only changes the gate if it is still false, so an already-flipped
            // registration is left as it is.
            registration.gate.compareAndSet(false, true);
        }
        // Returns true even when no listener was registered for the operation.
        return true;
    }

    @Override
    public boolean isDisposed() {
        // Reflects only the gate's state; dispose does not change the gate itself.
        return preconnectGate.isClosed();
    }

    @Override
    public void dispose() {
        // Clearing channels is posted to LinkCoreThread and runs later, while interceptor removal
        // below happens at once on the calling thread.
        LinkCoreThread.post(new ClearChannelsAction(this));
        ServiceLocator.getService(IMessageService.class).removeMessageInterceptor(this);
    }

    /**
     * Looks up the pending message by model.msgId and, if found, runs it through dispatchMessage
     * with the model as binding. The entry is removed afterwards in either case; removing a
     * missing key does nothing.
     */
    public void completePendingMessage(LinkMicImModel model) {
        LinkLayerMessage message = pendingMessages.get(model.msgId);
        if (message != null) {
            // Passing the model lets dispatchMessage take the joinGroupDirectModel path ahead of
            // the message-type switch.
            dispatchMessage(message, model);
        }
        pendingMessages.remove(model.msgId);
    }

    @Override
    public boolean onMessage(IMessage im) {

        // Outcome code attached to the log line for each exit path: 1 for no proto message, 2 for
        // a scene, channel or type mismatch, 3 for no listener, 4 for a null payload, and 7 for a
        // posted dispatch.
        int result;
        // Log prefix built null-safely, since im itself may be null; a null im then hits the
        // protoMessage check below.
        String sb = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("receive message[")
                .append(im != null ? Long.valueOf(im.getMessageId()) : null).append("], name:")
                .append(im != null ? im.getMethodName() : null));
        // 获取IMessage.ProtoMessage对象
        ProtoApiResult.ProtoMessage protoMessage = im != null ? im.getProtoMessage() : null;
        // A null im or a message without a proto body stops here, before any type or scene check.
        if (protoMessage == null) {
            result = 1;
            LiveLogger.log(logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(", result:").append(result)));
            return false;
        }

        // Scene and message type are added to the log only for these two message classes; other
        // classes keep the shorter prefix.
        if (im instanceof LinkMessage || im instanceof LinkLayerMessage) {
            int messageScene = im instanceof LinkMessage ? ((LinkMessage) im).scene : im instanceof LinkLayerMessage ? ((LinkLayerMessage) im).scene : -1;
            int messageType = im instanceof LinkMessage ? ((LinkMessage) im).messageType : im instanceof LinkLayerMessage ? ((LinkLayerMessage) im).messageType : -1;
            sb = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(", scene:").append(messageScene)
                    .append(", message_type:").append(messageType).append(", disposed:").append(preconnectGate.isClosed()));
        }
        // Read once so the channel comparison below uses a single snapshot of the shared state.
        long currentChannelId = linkListState.channelId;
        if (im instanceof LinkLayerMessage) {
            // The channel filter applies only when this setting is on, and only once a channel is
            // known: a current channel id of 0 lets every channel through. Example: current 100,
            // message 200, setting on gives result 2; current 0 lets it pass.
            if (LinkMicInterceptImForChannelId.INSTANCE.isEnable()) {
                if (currentChannelId != 0 && ((LinkLayerMessage) im).channelId != currentChannelId) {
                    LinkMicALogger.dWithSource(linkListState.logger, logTag, "\u3010" + scene + "\u3011ignore message by opt " + protoMessage.method, null, null);
                    result = 2;
                    LiveLogger.log(logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(", result:").append(result)));
                    return false;
                }
            }
            // Scene filter for layer messages: with scene 3, a message of scene 5 is dropped with
            // result 2; with scene 0, no message is dropped here.
            if (scene != 0 && ((LinkLayerMessage) im).scene != scene) {
                LinkMicALogger.dWithSource(linkListState.logger, logTag, "\u3010" + scene + "\u3011ignore message by opt " + protoMessage.method, null, null);
                result = 2;
                LiveLogger.log(logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(", result:").append(result)));
                return false;
            }
        } else if (im instanceof LinkStateMessage) {
            if (scene != 0 && ((LinkStateMessage) im).scene != scene) {
                LinkMicALogger.dWithSource(linkListState.logger, logTag, "\u3010" + scene + "\u3011ignore message by opt " + protoMessage.method, null, null);
                result = 2;
                LiveLogger.log(logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(", result:").append(result)));
                return false;
            }
        } else {
            // Any message that is neither a LinkLayerMessage nor a LinkStateMessage is dropped
            // here, whatever its method.
            LinkMicALogger.dWithSource(linkListState.logger, logTag, "\u3010" + scene + "\u3011ignore message by opt " + protoMessage.method, null, null);
            result = 2;
            LiveLogger.log(logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(", result:").append(result)));
            return false;
        }

        // Only methods with a registered listener go further; the lookup uses the proto method
        // name, the same key registerListener stores.
        ListenerRegistration registration = listenerRegistrations.get(protoMessage.method);
        if (registration == null) {
            result = 3;
            LiveLogger.log(logTag, sb + ", result:" + result);
            return false;
        }

        // Called on every message that reaches this point, with the room id, owner id, current
        // channel id and scene taken from the shared state.
        LinkMicHighHotRoomMockUtils.INSTANCE.mockMessage(linkListState, im, linkListState.room.getId(), linkListState.room.getOwner().getId(), linkListState.channelId, scene);

        byte[] payload = protoMessage.payload;
        String method = protoMessage.method;
        // Timing and source values stay 0 when im is null; past the earlier checks im is non-null,
        // so these defaults are a fallback only.
        long decodeStartAtMillis = 0;
        long decodeEndAtMillis = 0;
        long messageFrom = 0;
        if (im != null) {
            decodeStartAtMillis = im.getDecodeStartAtMillis();
            decodeEndAtMillis = im.getDecodeEndAtMillis();
            messageFrom = im.getMessageFrom();
        }
        LinkMicImMessageExtra linkMicImMessageExtra = new LinkMicImMessageExtra(decodeStartAtMillis, decodeEndAtMillis, messageFrom);
        // A null payload cannot be handed to LinkCoreThread for decoding, so it is logged as a
        // warning and returns false with result 4.
        if (payload == null) {
            LinkMicALogger.wWithSource(linkListState.logger, logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("Payload is null for method ").append(method)
                    .append(" before dispatching to Rust thread. msg_id: ")
                    .append(im != null ? Long.valueOf(im.getMessageId()) : null)), null, null);
            result = 4;
            LiveLogger.log(logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(", result:").append(result)));
            return false;
        }
        // Decoding and listener calls happen later on LinkCoreThread; this thread only queues the
        // raw payload with its timing extra.
        LinkCoreThread.post(new MessageDispatchTask(this, method, im, payload, linkMicImMessageExtra));
        // Marks the message so the monitor records that dispatch was taken over here.
        MessageMonitor.markDispatchStatus(im, MessageMonitor.DispatchStatus.SKIPPING_EXPLICIT);
        result = 7;
        LiveLogger.log(logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(", result:").append(result)));
        // True is returned only on this path; every filtered path above returns false.
        return true;
    }

    /**
     * Turns one decoded layer message into a typed model and posts the matching handler to the
     * main thread. A binding carrying joinGroupDirectModel takes priority over the message type.
     * Types 1, 13, 14, 15, 16, 18 and 20 can fall through to the end without posting anything, and
     * unknown types are ignored.
     */
    public void dispatchMessage(LinkLayerMessage message, LinkMicImModel jsBinding) {
        if (jsBinding != null && jsBinding.joinGroupDirectModel != null) {
            MainThreadUtils.runOnMainThread(new JoinGroupDirectAction(this, jsBinding, message));
            return;
        }
        LinkListState state = linkListState;
        CustomLinkTypeInfo rtcManager = state.rtcClient;
        // Without an rtcClient no handler can be posted, so the message is dropped silently, even
        // for types that would only log.
        if (rtcManager == null) {
            return;
        }

        switch (message.messageType) {
            case 1: {
                // Type 1 is handled only when union sessions are on and this side is not the room
                // owner; otherwise it breaks and nothing is posted.
                if (UnionSessionHelper.isEnabled() && !linkListState.roomOwner) {
                    MainThreadUtils.runOnMainThread(new CreateChannelAction(rtcManager, this, message));
                    return;
                }
                break;
            }
            case 2: {
                // The inviter's room, uid and link mic id become the LinkUser; each field is null
                // when the content or inviter is missing, and the channel id comes from the
                // message.
                InviteContent inviteContent = message.inviteContent;
                Player player = inviteContent != null ? inviteContent.inviter : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                InviteContent inviteContent2 = message.inviteContent;
                builder.setLinkMicId(inviteContent2 != null ? inviteContent2.inviterLinkMicId : null);
                builder.setChannelId(message.channelId);
                InviteContent inviteContent3 = message.inviteContent;
                Player operator = inviteContent3 != null ? inviteContent3.operator : null;
                builder.setOperatorUid(operator != null ? Long.valueOf(operator.uid) : null);
                LinkUser buildLinkUser = builder.build();
                InviteContent inviteContent4 = message.inviteContent;
                OnLineMicInfo onLineMicInfo = LinkMicMappers.toOnLineMicInfo(inviteContent4 != null ? inviteContent4.positionData : null);
                // A missing or unmappable position is replaced by an empty OnLineMicInfo, so
                // handlers never receive null here; types 4, 5 and 12 follow the same rule.
                if (onLineMicInfo == null) {
                    onLineMicInfo = new OnLineMicInfo.Builder().build();
                }
                InviteContent inviteContent5 = message.inviteContent;
                LayoutDSLConfig dslConfig = LinkMicMappers.toLayoutDslConfig(inviteContent5 != null ? inviteContent5.dsl : null);
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, null);
                BusinessContent businessContent = message.bizContent;
                MultiLiveContent multiLiveContent = businessContent != null ? businessContent.multiLiveContent : null;
                InviteBizContent inviteBizContent = multiLiveContent != null ? multiLiveContent.inviteIMContent : null;
                // Business fields default to source 0 and null user and revenue setting when any
                // level of bizContent is missing.
                int inviteSource = inviteBizContent != null ? inviteBizContent.inviteSource : 0;
                User inviteeUserInfo = inviteBizContent != null ? inviteBizContent.inviteeUserInfo : null;
                Integer shareRevenueSetting = inviteBizContent != null ? inviteBizContent.shareRevenueSetting : null;
                InviteMessage inviteMessage = new InviteMessage(buildLinkUser, onLineMicInfo, dslConfig, customLinkMessage, inviteSource, inviteeUserInfo, shareRevenueSetting);
                MainThreadUtils.runOnMainThread(new InviteMessageHandler(this, rtcManager, inviteMessage, message));
                return;
            }

            case 3: {
                // The LinkUser is built from the applicant; the link mic id is read again from
                // message.applyContent, which is null-safe on its own.
                ApplyContent applyContent = message.applyContent;
                Player player = applyContent != null ? applyContent.applicant : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                builder.setChannelId(message.channelId);
                builder.setLinkMicId(message.applyContent != null ? message.applyContent.applicantLinkMicId : null);
                LinkUser buildLinkUser = builder.build();
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, null);
                ApplyMessage applyMessage = new ApplyMessage(buildLinkUser, customLinkMessage);
                MainThreadUtils.runOnMainThread(new ApplyTask(rtcManager, this, applyMessage));
                return;
            }

            case 4: {
                PermitApplyContent permitApplyContent = message.permitApplyContent;
                // replyStatus defaults to 0 when the permit content is absent.
                int replyStatus = permitApplyContent != null ? permitApplyContent.replyStatus : 0;
                OnLineMicInfo onLineMicInfo = LinkMicMappers.toOnLineMicInfo(permitApplyContent != null ? permitApplyContent.positionData : null);
                if (onLineMicInfo == null) {
                    onLineMicInfo = new OnLineMicInfo.Builder().build();
                }
                Player player = message.permitApplyContent != null ? message.permitApplyContent.approver : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                builder.setLinkMicId(message.permitApplyContent != null ? message.permitApplyContent.approverLinkMicId : null);
                builder.setChannelId(message.channelId);
                Player operator = message.permitApplyContent != null ? message.permitApplyContent.operator : null;
                builder.setOperatorUid(operator != null ? Long.valueOf(operator.uid) : null);
                // Two users are built: the approver, with an operator uid, and the applier,
                // without one; both take the message's channel id.
                LinkUser approverLinkUser = builder.build();
                Player applier = message.permitApplyContent != null ? message.permitApplyContent.applier : null;
                LinkUser.Builder builder2 = new LinkUser.Builder();
                builder2.setRoomId(applier != null ? Long.valueOf(applier.roomId) : null);
                builder2.setUserId(applier != null ? Long.valueOf(applier.uid) : null);
                builder2.setLinkMicId(message.permitApplyContent != null ? message.permitApplyContent.applierLinkMicId : null);
                builder2.setChannelId(message.channelId);
                LinkUser applierLinkUser = builder2.build();
                LayoutDSLConfig dslConfig = LinkMicMappers.toLayoutDslConfig(message.permitApplyContent != null ? message.permitApplyContent.dsl : null);
                // The message's createTime is carried in the extra wrapper so the custom message
                // keeps the server creation time; the base message must be non-null here.
                Long createTime = message.baseMessage.createTime;
                LinkMessage extra = new LinkMessage();
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, new ExtraDataWrapper(null, createTime, 0L, extra));
                PermitApplyMessage permitApplyMessage = new PermitApplyMessage(approverLinkUser, replyStatus, onLineMicInfo, dslConfig, customLinkMessage, applierLinkUser, message.permitApplyContent != null ? message.permitApplyContent.spotList : null);
                // The room-owner flag is read now, on this thread, and passed by value, so the
                // handler sees the role at dispatch time.
                boolean result = linkListState.roomOwner;
                MainThreadUtils.runOnMainThread(new PermitApplyHandler(result, rtcManager, this, permitApplyMessage, message));
                return;
            }

            case 5: {
                ReplyInviteContent replyInviteContent = message.replyInviteContent;
                // The invitee and the operator who sent the invite are built separately; only the
                // invitee gets a link mic id.
                Player player = replyInviteContent != null ? replyInviteContent.invitee : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                builder.setChannelId(message.channelId);
                builder.setLinkMicId(message.replyInviteContent != null ? message.replyInviteContent.inviteeLinkMicId : null);
                LinkUser inviteeLinkUser = builder.build();
                Player operatorPlayer = message.replyInviteContent != null ? message.replyInviteContent.inviteOperatorUser : null;
                LinkUser.Builder builder2 = new LinkUser.Builder();
                builder2.setRoomId(operatorPlayer != null ? Long.valueOf(operatorPlayer.roomId) : null);
                builder2.setUserId(operatorPlayer != null ? Long.valueOf(operatorPlayer.uid) : null);
                builder2.setChannelId(message.channelId);
                LinkUser inviteOperatorUser = builder2.build();
                ReplyInviteContent replyInviteContent3 = message.replyInviteContent;
                int replyStatus = replyInviteContent3 != null ? replyInviteContent3.replyStatus : 0;
                OnLineMicInfo onLineMicInfo = LinkMicMappers.toOnLineMicInfo(replyInviteContent3 != null ? replyInviteContent3.positionData : null);
                if (onLineMicInfo == null) {
                    onLineMicInfo = new OnLineMicInfo.Builder().build();
                }
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, null);
                BusinessContent businessContent = message.bizContent;
                MultiLiveContent multiLiveContent = businessContent != null ? businessContent.multiLiveContent : null;
                ReplyBizContent replyBizContent = multiLiveContent != null ? multiLiveContent.replyIMContent : null;
                User replyUserInfo = replyBizContent != null ? replyBizContent.replyUserInfo : null;
                ReplyInviteMessage replyInviteMessage = new ReplyInviteMessage(inviteeLinkUser, replyStatus, onLineMicInfo, customLinkMessage, replyUserInfo, inviteOperatorUser, null);
                // As in type 4, the room-owner flag is captured before the task hops to the main
                // thread.
                boolean result = linkListState.roomOwner;
                MainThreadUtils.runOnMainThread(new ReplyInviteTask(result, rtcManager, this, replyInviteMessage));
                return;
            }

            case 6: {
                KickOutContent kickOutContent = message.kickOutContent;
                Player player = kickOutContent != null ? kickOutContent.leftUser : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                // Channel id comes from the shared state rather than the message, and the link mic
                // id is looked up in the link user manager, because the kick-out content carries
                // only the left user.
                builder.setChannelId(linkListState.channelId);
                LinkUserManager linkUserManager = linkListState.linkUserManager;
                Long valueOf = builder.getUserId();
                // A missing uid is looked up as -1, so no real user is matched and the link mic id
                // stays null.
                LinkUser findLinkUser = linkUserManager.findLinkUser(valueOf != null ? valueOf.longValue() : -1L);
                builder.setLinkMicId(findLinkUser != null ? findLinkUser.getLinkMicId() : null);
                LinkUser buildLinkUser = builder.build();
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, null);
                // Kick-out reason defaults to 0 when the content is absent.
                KickOutMessage kickOutMessage = new KickOutMessage(buildLinkUser, message.kickOutContent != null ? message.kickOutContent.kickOutReason : 0, customLinkMessage);
                MainThreadUtils.runOnMainThread(new KickOutTask(rtcManager, this, kickOutMessage));
                return;
            }

            case 7: {
                CancelApplyContent cancelApplyContent = message.cancelApplyContent;
                Player player = cancelApplyContent != null ? cancelApplyContent.applicant : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                // The cancel-apply user gets no channel id, only room, uid and link mic id.
                builder.setLinkMicId(message.cancelApplyContent != null ? message.cancelApplyContent.applicantLinkMicId : null);
                LinkUser buildLinkUser = builder.build();
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, null);
                CancelApplyMessage cancelApplyMessage = new CancelApplyMessage(buildLinkUser, customLinkMessage);
                MainThreadUtils.runOnMainThread(new CancelApplyTask(rtcManager, this, cancelApplyMessage));
                return;
            }

            case 8: {
                CancelInviteContent cancelInviteContent = message.cancelInviteContent;
                // Continues only when the invitee passes playerIsCurrentUserOrNull or the current
                // user passes currentUserIsAnchor; any other case logs and returns.
                if (!LinkCoreModelKt.playerIsCurrentUserOrNull(cancelInviteContent != null ? cancelInviteContent.invitee : null) && !LinkCoreModelKt.currentUserIsAnchor()) {
                    LinkMicALogger.iWithSource(linkListState.logger, logTag, "handleCancelInviteMessage, moderator or guest return", null, null);
                    return;
                }
                Player player = message.cancelInviteContent != null ? message.cancelInviteContent.inviter : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                builder.setLinkMicId(message.cancelInviteContent != null ? message.cancelInviteContent.inviterLinkMicId : null);
                // Channel id for the cancel-invite sender comes from the shared state, not the
                // message.
                builder.setChannelId(linkListState.channelId);
                LinkUser cancelInviteFrom = builder.build();
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, null);
                CancelInviteMessage cancelInviteMessage = new CancelInviteMessage(cancelInviteFrom, customLinkMessage, message.cancelInviteContent != null ? message.cancelInviteContent.invitee : null);
                MainThreadUtils.runOnMainThread(new CancelInviteTask(rtcManager, this, cancelInviteMessage));
                return;
            }

            case 9: {
                LeaveContent leaveContent = message.leaveContent;
                Player player = leaveContent != null ? leaveContent.leftUser : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                builder.setChannelId(linkListState.channelId);
                LinkUserManager linkUserManager = linkListState.linkUserManager;
                // As with kick-out, the leaving user's link mic id is looked up by uid, with -1
                // when no player is present.
                LinkUser findLinkUser = linkUserManager.findLinkUser(player != null ? player.uid : -1L);
                builder.setLinkMicId(findLinkUser != null ? findLinkUser.getLinkMicId() : null);
                LinkUser buildLinkUser = builder.build();
                LeaveContent leaveContent1 = message.leaveContent;
                LinkMessage extra = new LinkMessage();
                // The outer message id is stored in the extra so the custom message can be tied
                // back to this IM message.
                extra.setOuterMessageId(message.getMessageId());
                // The leave content itself travels in the extra wrapper alongside the link
                // message.
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, new ExtraDataWrapper(null, leaveContent1, 0L, extra));
                LeaveMessage leaveMessage = new LeaveMessage(buildLinkUser, customLinkMessage);
                MainThreadUtils.runOnMainThread(new LeaveTask(rtcManager, this, leaveMessage));
                return;
            }

            case 10: {
                // Type 10 is acted on only when union sessions are enabled; otherwise it is
                // dropped without logging.
                if (!UnionSessionHelper.isEnabled()) {
                    return;
                }
                MainThreadUtils.runOnMainThread(new DestroyChannelAction(rtcManager, this, message));
                return;
            }

            case 11: {
                LinkListChangeContent listContent = message.listContent;
                AllListUser allListUser = listContent != null ? listContent.userList : null;
                // The linked list may be null when any level of list content is missing, and it is
                // passed on as null.
                List<LinkLayerListUser> linkedList = allListUser != null ? allListUser.linkedList : null;
                CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, null);
                ListChangeMessage listChangeMessage = new ListChangeMessage(linkedList, customLinkMessage);
                MainThreadUtils.runOnMainThread(new ListChangeTask2(rtcManager, this, listChangeMessage));
                return;
            }

            case 12: {
                LinkMicALogger.iWithSource(state.logger, logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("handleDirectJoinMessage receive direct join message, cur channel id ")
                        .append(linkListState.channelId)), null, null);
                // The joiner supplies both the user fields and the position data; a missing joiner
                // leaves every field null and the position empty.
                JoinDirectContent joinDirectContent = message.joinDirectContent;
                LinkLayerListUser joiner = joinDirectContent != null ? joinDirectContent.joiner : null;
                Player player = joiner != null ? joiner.linkUser : null;
                LinkUser.Builder builder = new LinkUser.Builder();
                builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
                builder.setChannelId(message.channelId);
                builder.setLinkMicId(joiner != null ? joiner.linkMicId : null);
                LinkUser buildLinkUser = builder.build();
                MicPositionData positionData = joiner != null ? joiner.positionData : null;
                OnLineMicInfo onLineMicInfo = LinkMicMappers.toOnLineMicInfo(positionData);
                if (onLineMicInfo == null) {
                    onLineMicInfo = new OnLineMicInfo.Builder().build();
                }
                MainThreadUtils.runOnMainThread(new DirectJoinTask(rtcManager, this, buildLinkUser, onLineMicInfo, message));
                return;
            }

            case 13: {
                // Types 13, 14 and 15 are handled only by the room owner; other roles log the
                // message id and drop it.
                if (!linkListState.roomOwner) {
                    LinkMicALogger.iWithSource(state.logger, logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("isRoomOwner = false, drop JOIN_GROUP_MESSAGE, msg_id=")
                            .append(message.getMessageId())), null, null);
                    return;
                }
                JoinGroupContent joinGroupContent = message.joinGroupContent;
                // A null join content breaks out of the switch without posting anything, unlike
                // the role check, which logs.
                if (joinGroupContent != null) {
                    GroupPlayer groupPlayer = joinGroupContent.joinUser;
                    MainThreadUtils.runOnMainThread(new JoinGroupTask(joinGroupContent, rtcManager, message, groupPlayer));
                    return;
                }
                break;
            }

            case 14: {
                if (!linkListState.roomOwner) {
                    LinkMicALogger.iWithSource(state.logger, logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("isRoomOwner = false, drop PERMIT_JOIN_GROUP_MESSAGE, msg_id=")
                            .append(message.getMessageId())), null, null);
                    return;
                }
                PermitJoinGroupContent permitJoinGroupContent = message.permitGroupContent;
                if (permitJoinGroupContent != null) {
                    MainThreadUtils.runOnMainThread(new PermitJoinGroupTask(permitJoinGroupContent, rtcManager, message));
                    return;
                }
                break;
            }

            case 15: {
                if (!linkListState.roomOwner) {
                    LinkMicALogger.iWithSource(state.logger, logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("isRoomOwner = false, drop CANCEL_JOIN_GROUP_MESSAGE, msg_id=")
                            .append(message.getMessageId())), null, null);
                    return;
                }
                CancelJoinGroupContent cancelJoinGroupContent = message.cancelGroupContent;
                if (cancelJoinGroupContent != null) {
                    // Both the leaver list and the operator are handed to the task as they are,
                    // either of them possibly null.
                    List<GroupPlayer> list = cancelJoinGroupContent.leaver;
                    GroupPlayer groupPlayer = cancelJoinGroupContent.operator;
                    MainThreadUtils.runOnMainThread(new CancelJoinGroupTask(cancelJoinGroupContent, rtcManager, message, list, groupPlayer));
                    return;
                }
                break;
            }

            case 16: {
                // For type 16, a non-owner is dropped only when union sessions are off; with them
                // on, non-owners are processed too.
                if (!linkListState.roomOwner) {
                    if (!UnionSessionHelper.isEnabled()) {
                        LinkMicALogger.iWithSource(linkListState.logger, logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("isRoomOwner = false, drop LEAVE_JOIN_GROUP_MESSAGE, msg_id=")
                                .append(message.getMessageId())), null, null);
                        return;
                    }
                }
                LeaveJoinGroupContent leaveJoinGroupContent = message.leaveGroupContent;
                if (leaveJoinGroupContent != null) {
                    GroupPlayer groupPlayer = leaveJoinGroupContent.operator;
                    // A leave-group message without an operator posts nothing.
                    if (groupPlayer != null) {
                        MainThreadUtils.runOnMainThread(new LeaveGroupAction(rtcManager, message, groupPlayer));
                        return;
                    }
                }
                break;
            }

            case 17:
                // Type 17 runs for the room owner, or for any role when the cohost-with-guest
                // protect setting is on; otherwise it is logged and dropped.
                if (linkListState.roomOwner || LinkMicSDKCohostWithGuestProtect.INSTANCE.enable()) {
                    MainThreadUtils.runOnMainThread(new P2PGroupChangeTask(rtcManager, message));
                    return;
                }
                LinkMicALogger.iWithSource(linkListState.logger, logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("isRoomOwner = false, drop P2P_GROUP_CHANGE_MESSAGE, msg_id=")
                        .append(message.getMessageId())), null, null);
                return;

            case 18:
                // Type 18 is the reverse of the owner-only types: the owner drops it, and a
                // non-owner needs group change content to post the task.
                if (linkListState.roomOwner) {
                    LinkMicALogger.iWithSource(state.logger, logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("isRoomOwner = true, drop GROUP_CHANGE_MESSAGE, msg_id=")
                            .append(message.getMessageId())), null, null);
                    return;
                } else if (message.groupChangeContent != null) {
                    MainThreadUtils.runOnMainThread(new GroupChangeAction(rtcManager, message));
                    return;
                }
                break;

            case 20: {
                JoinRoomDirectContent joinRoomDirectContent = message.joinRoomDirectContent;
                // The LinkUser, layout and spot list all come from the direct-join content;
                // without that content nothing is posted.
                if (joinRoomDirectContent != null) {
                    LinkUser.Builder builder = new LinkUser.Builder();
                    Player player = joinRoomDirectContent.joiner;
                    builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
                    Player player3 = joinRoomDirectContent.joiner;
                    builder.setUserId(player3 != null ? Long.valueOf(player3.uid) : null);
                    builder.setChannelId(message.channelId);
                    builder.setLinkMicId(joinRoomDirectContent.joinerLinkMicId);
                    LinkUser linkUser = builder.build();
                    LayoutState layoutState = joinRoomDirectContent.layout;
                    CustomLinkMessage customLinkMessage = LinkMicMappers.toCustomMessage(message, null);
                    JoinRoomDirectMessage joinRoomDirectMessage = new JoinRoomDirectMessage(linkUser, layoutState, customLinkMessage, joinRoomDirectContent.spotList);
                    MainThreadUtils.runOnMainThread(new JoinRoomDirectTask(rtcManager, this, joinRoomDirectMessage));
                    return;
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Builds a LinkUser from a player and link mic id, with room and uid null when the player is
     * null and the channel id taken from the shared state at call time.
     */
    public LinkUser buildLinkUser(Player player, String linkMicId) {
        LinkUser.Builder builder = new LinkUser.Builder();
        builder.setRoomId(player != null ? Long.valueOf(player.roomId) : null);
        builder.setUserId(player != null ? Long.valueOf(player.uid) : null);
        builder.setLinkMicId(linkMicId);
        builder.setChannelId(linkListState.channelId);
        return builder.build();
    }
}
