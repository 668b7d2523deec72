/*
 * Receives raw engine notifications as an integer event type, two numeric codes and an untyped
 * argument array. For each type it checks and casts the arguments by position and forwards them to
 * a single LinkMicRtcEventListener. Some events call the listener directly on the reporting
 * thread, others go through dispatch to run on the main thread, and errors are handed to
 * RustErrorTask on the main thread. Nearly every event is then also posted to RustMixEventTask,
 * which handles the effect-mix and multi-view types this switch leaves alone. Three feature flags
 * are read once when the instance is built and gate network-message sync, real first-frame
 * rendering and main-thread message delivery.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkUseRealFirstFrameRenderCallback;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3GuestMonitoringTipsSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRustRTCMsgDispatchSetting;
import com.ss.bytertc.engine.type.RemoteStreamStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RustClientCallback implements ClientEventListener {
    /**
     * May be null, so each branch checks it before use; a null listener drops the event and, for
     * some video events, files an error report.
     */
    public final LinkMicRtcEventListener listener;
    /**
     * Read once at construction; when false, event type 12 is ignored for the life of this
     * instance.
     */
    public final boolean syncNetworkState = MultiGuestV3GuestMonitoringTipsSetting.INSTANCE.getSyncNetworkState();
    /**
     * Read once at construction; when false, event type 17 returns before anything else runs,
     * including the trailing RustMixEventTask post.
     */
    public final boolean useRealFirstFrame = LivesdkUseRealFirstFrameRenderCallback.getValue();
    /**
     * When true, received messages (type 204) reach the listener on the main thread with possible
     * nulls; when false, they are delivered directly, with nulls replaced by empty strings.
     */
    public final boolean rtcMsgDispatch;

    public RustClientCallback(LinkMicRtcEventHandler linkMicRtcEventHandler) {
        // LinkMicRtcEventHandler must be a LinkMicRtcEventListener for this assignment to compile.
        this.listener = linkMicRtcEventHandler;
        this.rtcMsgDispatch = LinkMicRustRTCMsgDispatchSetting.INSTANCE.enable();
    }

    // Runs the action against the listener on the main thread.
    public static void dispatch(LinkMicRtcEventListener listener, Function1 action) {
        MainThreadRunner10.runOnMainThread(new ActionRunnable4(listener, action));
    }

    @Override
    public final void onError(InteractPlayer player, int eventType, long code, long subCode, Exception exception) {
        // The listener call for the error happens on the main thread inside RustErrorTask, which
        // picks onErrorCode, onWarning or onLocalError by event type.
        MainThreadRunner10.runOnMainThread(new RustErrorTask(eventType, this, code, subCode, exception));
        // A ResultCodeTask with the same type and codes, but without the exception, is handed
        // separately to AppThreadUtils, a different scheduler from the main-thread runner above.
        AppThreadUtils.post(new ResultCodeTask(eventType, this, code, subCode));
    }

    @Override
    public final void onEvent(InteractPlayer player, int eventType, long code, long subCode, Object... args) {
        // Each case reads args by position, so an event with fewer arguments than its case indexes
        // throws ArrayIndexOutOfBoundsException; of the cases that read args, only 9, 31 and 601
        // check the length first. Unlisted types reach no listener method here and only get the
        // trailing post.
        switch (eventType) {
            case 2:
                Object rttArg = args[0];
                // Widens an Integer or a Long to long and falls back to 0 for anything else:
                // Integer 120 gives 120L and a String gives 0. The listener is then called on the
                // current thread, not the main thread.
                long rtt = rttArg instanceof Integer ? ((Integer) rttArg).intValue() : rttArg instanceof Long ? ((Long) rttArg).longValue() : 0L;
                LinkMicRtcEventListener listener = this.listener;
                if (listener != null) {
                    listener.onRttUpdate(code, rtt);
                    break;
                }
                break;
            case 4:
                LinkMicRtcEventListener listener2 = this.listener;
                if (listener2 != null) {
                    // Types 4 and 5 reuse one shared task instance each instead of building an
                    // action per event.
                    dispatch(listener2, StartTask.INSTANCE);
                    break;
                }
                break;
            case 5:
                LinkMicRtcEventListener listener3 = this.listener;
                if (listener3 != null) {
                    dispatch(listener3, StopTask.INSTANCE);
                    break;
                }
                break;
            case 6:
                LinkMicRtcEventListener listener4 = this.listener;
                if (listener4 != null) {
                    // Unlike types 4 and 5, audio start is delivered directly on the reporting
                    // thread.
                    listener4.onAudioStart();
                    break;
                }
                break;
            case 7:
                // The warning is logged only when the listener is missing and the first-frame
                // experiment is enabled; in that case the event is dropped either way.
                if (this.listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.INSTANCE.getValue().enable) {
                    LinkMicPayloadCodec.logWarning("RustClientCallback", "onUserJoined callback is null");
                }
                LinkMicRtcEventListener listener5 = this.listener;
                if (listener5 != null) {
                    dispatch(listener5, new UserJoinedAction(args));
                    break;
                }
                break;
            case 8:
                LinkMicRtcEventListener listener6 = this.listener;
                if (listener6 != null) {
                    // Unlike type 7, this action also captures the code value along with the
                    // arguments.
                    dispatch(listener6, new JoinedAtAction(args, code));
                    break;
                }
                break;
            case 9:
                // Needs at least three arguments with the first two non-null; args[2] may still be
                // null. The casts throw ClassCastException if the engine sends other array types.
                if (args.length >= 3) {
                    Object userIds = args[0];
                    if (userIds != null) {
                        Object results = args[1];
                        if (results != null) {
                            LinkMicRtcEventListener linkMicRtcEventListener = this.listener;
                            if (linkMicRtcEventListener != null) {
                                linkMicRtcEventListener.onSubscribeResult((String[]) userIds, (boolean[]) results, (int[]) args[2]);
                                break;
                            }
                        }
                    }
                }
                break;
            case 10:
                if (this.listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.INSTANCE.getValue().enable) {
                    LinkMicPayloadCodec.logWarning("RustClientCallback", "onFirstRemoteAudio callback is null");
                }
                LinkMicRtcEventListener listener7 = this.listener;
                if (listener7 != null) {
                    dispatch(listener7, new SetUserAction(args));
                    break;
                }
                break;
            case 11:
                // code 1 selects the layer path, where args[1] is a Layer. Any other code selects
                // the surface path, which reads args[1] as a SurfaceView and args[3] and args[4]
                // as its size, so it needs at least five arguments.
                if (code == 1) {
                    String remoteUserId = (String) args[0];
                    // A missing user id becomes an empty string instead of stopping delivery.
                    if (remoteUserId == null) {
                        remoteUserId = "";
                    }
                    // unit stays null unless the task was dispatched, so the report below fires
                    // both for a null layer and for a missing listener.
                    Unit unit = null;
                    Layer layer = (Layer) args[1];
                    if (layer != null) {
                        LinkMicRtcEventListener listener8 = this.listener;
                        if (listener8 != null) {
                            dispatch(listener8, new RemoteLayerTask(remoteUserId, layer));
                            unit = Unit.INSTANCE;
                        }
                    }
                    if (unit == null) {
                        ErrorReporter18.report("layer is null in remote video", new Throwable());
                    }
                } else {
                    String remoteUserId = (String) args[0];
                    if (remoteUserId == null) {
                        remoteUserId = "";
                    }
                    SurfaceView surfaceView = (SurfaceView) args[1];
                    Object widthArg = args[3];
                    // A width or height that is not an Integer counts as 0: args[3] = 640 and
                    // args[4] = null give a 640 by 0 frame.
                    if (!(widthArg instanceof Integer)) {
                        widthArg = null;
                    }
                    Integer widthValue = (Integer) widthArg;
                    int width = widthValue != null ? widthValue.intValue() : 0;
                    Object heightArg = args[4];
                    if (!(heightArg instanceof Integer)) {
                        heightArg = null;
                    }
                    Integer heightValue = (Integer) heightArg;
                    int height = heightValue != null ? heightValue.intValue() : 0;
                    LinkMicRtcEventListener listener9 = this.listener;
                    // The surface view itself is not null-checked here; the report fires only when
                    // the listener is missing.
                    if (listener9 != null) {
                        dispatch(listener9, new SetSurfaceSizeAction(width, height, surfaceView, remoteUserId));
                    } else {
                        ErrorReporter18.report("surfaceView is null in remote video", new Throwable());
                    }
                }
                // Logged after either path, in addition to any error report above, when the
                // listener is missing and the experiment is on.
                if (this.listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.INSTANCE.getValue().enable) {
                    LinkMicPayloadCodec.logWarning("RustClientCallback", "onFirstRemoteVideoFrame callback is null");
                    break;
                }
                break;
            case 12:
                // Requires the network-sync flag and a String, Integer, Integer triple; a wrong
                // type in any slot drops the event without a log.
                if (this.syncNetworkState) {
                    Object userSessionIdArg = args[0];
                    String userSessionId = userSessionIdArg instanceof String ? (String) userSessionIdArg : null;
                    Object valueArg = args[1];
                    Integer value = valueArg instanceof Integer ? (Integer) valueArg : null;
                    Object idArg = args[2];
                    Integer id = idArg instanceof Integer ? (Integer) idArg : null;
                    if (userSessionId != null && value != null && id != null) {
                        LinkMicRtcEventListener linkMicRtcEventListener2 = this.listener;
                        if (linkMicRtcEventListener2 != null) {
                            linkMicRtcEventListener2.onMessageSent(value.intValue(), id.intValue(), userSessionId);
                            break;
                        }
                    }
                }
                break;
            // Types 14 and 32 share one handler that mirrors type 11, except that the surface path
            // sends no size and reads only args[0] and args[1].
            case 14:
            case 32:
                Logger26.logInfo("RustClientCallback", "MSG_INFO_FIRST_REMOTE_VIDEO_RENDER, type=" + eventType + " code=" + code + ", subCode=" + subCode);
                if (code == 1) {
                    String renderUserId = (String) args[0];
                    if (renderUserId == null) {
                        renderUserId = "";
                    }
                    Unit renderUnit = null;
                    Layer renderLayer = (Layer) args[1];
                    if (renderLayer != null) {
                        LinkMicRtcEventListener listener10 = this.listener;
                        if (listener10 != null) {
                            dispatch(listener10, new RemoteRenderTask(renderUserId, renderLayer));
                            renderUnit = Unit.INSTANCE;
                        }
                    }
                    if (renderUnit == null) {
                        ErrorReporter18.report("layer is null in render", new Throwable());
                    }
                } else {
                    String renderUserId = (String) args[0];
                    if (renderUserId == null) {
                        renderUserId = "";
                    }
                    SurfaceView renderView = (SurfaceView) args[1];
                    LinkMicRtcEventListener listener11 = this.listener;
                    if (listener11 != null) {
                        dispatch(listener11, new SetSurfaceTextureAction(renderUserId, renderView));
                    } else {
                        ErrorReporter18.report("surfaceView is null in render", new Throwable());
                    }
                }
                if (this.listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.INSTANCE.getValue().enable) {
                    LinkMicPayloadCodec.logWarning("RustClientCallback", "onFirstRemoteVideoFrameRender callback is null");
                    break;
                }
                break;
            case 15:
                Object mutedUserArg = args[0];
                // Only a String user id is forwarded. A muted value that is not a Boolean is
                // passed on as null instead of dropping the event.
                String mutedUserId = mutedUserArg instanceof String ? (String) mutedUserArg : null;
                if (mutedUserId != null) {
                    LinkMicRtcEventListener listener12 = this.listener;
                    if (listener12 != null) {
                        Object muted = args[1];
                        if (!(muted instanceof Boolean)) {
                            muted = null;
                        }
                        listener12.onMuteChanged((Boolean) muted, mutedUserId);
                        break;
                    }
                }
                break;
            case 16:
                Object audioUserArg = args[0];
                // Same shape as type 15, but reports audio mute through onAudioMuteChanged.
                String audioUserId = audioUserArg instanceof String ? (String) audioUserArg : null;
                if (audioUserId != null) {
                    LinkMicRtcEventListener listener13 = this.listener;
                    if (listener13 != null) {
                        Object audioMuted = args[1];
                        if (!(audioMuted instanceof Boolean)) {
                            audioMuted = null;
                        }
                        listener13.onAudioMuteChanged((Boolean) audioMuted, audioUserId);
                        break;
                    }
                }
                break;
            case 17:
                // Returning here instead of breaking also skips the RustMixEventTask post at the
                // end of onEvent; that task has no case for type 17, so no listener call is lost.
                if (!this.useRealFirstFrame) {
                    return;
                }
                String realRenderUserId = (String) args[0];
                if (realRenderUserId == null) {
                    realRenderUserId = "";
                }
                SurfaceView realRenderView = (SurfaceView) args[1];
                LinkMicRtcEventListener listener14 = this.listener;
                if (listener14 != null) {
                    // A null view is still dispatched; only a missing listener is reported.
                    dispatch(listener14, new SetSurfaceAltAction(realRenderUserId, realRenderView));
                } else {
                    ErrorReporter18.report("callback is null in real render", new Throwable());
                }
                if (this.listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.INSTANCE.getValue().enable) {
                    LinkMicPayloadCodec.logWarning("RustClientCallback", "onFirstRemoteVideoRealRender callback is null");
                    break;
                }
                break;
            case 24:
                LinkMicRtcEventListener listener15 = this.listener;
                if (listener15 != null) {
                    // Stats come from args[1], args[0] is not read, and the listener is called on
                    // the reporting thread.
                    listener15.onRemoteStats((RemoteStreamStats) args[1]);
                    break;
                }
                break;
            case 28:
                // Here the user id is in args[1] and the view in args[2]; a null view drops the
                // event without any report.
                String rendererId = (String) args[1];
                if (rendererId == null) {
                    rendererId = "";
                }
                SurfaceView surface = (SurfaceView) args[2];
                if (surface != null) {
                    LinkMicRtcEventListener callback = this.listener;
                    if (callback != null) {
                        dispatch(callback, new SetSurfaceAction(rendererId, surface));
                        break;
                    }
                }
                break;
            case 29:
                // Types 29 and 30 take the user id from args[1], call the listener directly, and
                // drop the event if that argument is not a String.
                Object lostUserArg = args[1];
                String uid = lostUserArg instanceof String ? (String) lostUserArg : null;
                if (uid != null) {
                    LinkMicRtcEventListener listener16 = this.listener;
                    if (listener16 != null) {
                        listener16.onVideoLost(uid);
                        break;
                    }
                }
                break;
            case 30:
                Object offlineUserArg = args[1];
                String offlineUid = offlineUserArg instanceof String ? (String) offlineUserArg : null;
                if (offlineUid != null) {
                    LinkMicRtcEventListener listener17 = this.listener;
                    if (listener17 != null) {
                        listener17.onUserOffline(offlineUid);
                        break;
                    }
                }
                break;
            case 31:
                if (args.length >= 2) {
                    Object modeArg = args[1];
                    // instanceof already rejects null, so a missing mode and a wrong type are both
                    // dropped.
                    if (modeArg instanceof InteractMode2) {
                        InteractMode2 interactMode = (InteractMode2) modeArg;
                        if (interactMode != null) {
                            LinkMicRtcEventListener callback2 = this.listener;
                            if (callback2 != null) {
                                callback2.onStateChanged(interactMode);
                                break;
                            }
                        }
                    }
                }
                break;
            case 202:
                // Neither value is required: a missing or non-String argument reaches the action
                // as null.
                Object displayIdArg = args[0];
                String displayId = displayIdArg instanceof String ? (String) displayIdArg : null;
                Object dataArg = args[1];
                String data = dataArg instanceof String ? (String) dataArg : null;
                LinkMicRtcEventListener callback4 = this.listener;
                if (callback4 != null) {
                    dispatch(callback4, new SetDisplayTextAction(displayId, data));
                    break;
                }
                break;
            case 203:
                // Type 203 only logs. A value of the wrong type appears as null in the log; an
                // Integer message id, for example, logs as null.
                Object messageId = args[0];
                if (!(messageId instanceof Long)) {
                    messageId = null;
                }
                Object resultArg = args[1];
                Object result = resultArg instanceof Integer ? resultArg : null;
                TrackerLogger.log(6, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on message send result ").append(messageId).append(" -> ").append(result)), "RustClientCallback");
                break;
            case 204:
                Object senderArg = args[0];
                String sender = senderArg instanceof String ? (String) senderArg : null;
                Object messageArg = args[1];
                String message = messageArg instanceof String ? (String) messageArg : null;
                TrackerLogger.log(6, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("call on message received: ").append(args)), "RustClientCallback");
                // Both branches deliver the same sender and message pair and differ only in thread
                // and in null handling.
                if (this.rtcMsgDispatch) {
                    LinkMicRtcEventListener callback5 = this.listener;
                    if (callback5 != null) {
                        dispatch(callback5, new SetPairAction(sender, message));
                        break;
                    }
                } else {
                    LinkMicRtcEventListener callback6 = this.listener;
                    if (callback6 != null) {
                        if (sender == null) {
                            sender = "";
                        }
                        if (message == null) {
                            message = "";
                        }
                        callback6.onMessageReceived(sender, message);
                        break;
                    }
                }
                break;
            case 302:
                // Types 302 and 404 call the listener directly, while 303 goes to the main thread
                // with a shared LeaveTask.
                LinkMicRtcEventListener connectListener = this.listener;
                if (connectListener != null) {
                    connectListener.onConnected();
                    break;
                }
                break;
            case 303:
                LinkMicRtcEventListener leaveTaskListener = this.listener;
                if (leaveTaskListener != null) {
                    dispatch(leaveTaskListener, LeaveTask.INSTANCE);
                    break;
                }
                break;
            case 404:
                LinkMicRtcEventListener leaveListener = this.listener;
                if (leaveListener != null) {
                    leaveListener.onLeave();
                    break;
                }
                break;
            case 601:
                // Starts from a new default DeviceState and replaces it only when args[0] is a
                // DeviceState, so onPolicyChanged receives a non-null value even for an empty
                // argument array.
                DeviceState deviceState = new DeviceState();
                if (args.length != 0) {
                    Object stateArg = args[0];
                    if (!(stateArg instanceof DeviceState)) {
                        stateArg = null;
                    }
                    DeviceState newState = (DeviceState) stateArg;
                    if (newState != null) {
                        deviceState = newState;
                    }
                }
                LinkMicRtcEventListener policyListener = this.listener;
                if (policyListener != null) {
                    policyListener.onPolicyChanged(deviceState);
                    break;
                }
                break;
        }

        // Reached after every case except type 17 with the flag off, and for types the switch does
        // not list. RustMixEventTask keeps this same args array and acts only on types 33 to 35,
        // which have no case above.
        AppThreadUtils.post(new RustMixEventTask(eventType, code, subCode, args, this));
    }
}
