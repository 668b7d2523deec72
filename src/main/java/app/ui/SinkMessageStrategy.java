/*
 * Sink side of the dual-device message protocol, built on DualDeviceStrategy. A connect request
 * from a source stores that source's device id, points the channel at it and moves connectState
 * from 0 to 1; an ack in state 1 then moves it to 2. While busy with one source, requests from any
 * other source are answered with a rejection. After the connect step, only messages from the
 * stored source are acted on. Source states with a known ConnectState code go to onDisconnect,
 * where the listener chooses between a restart and a full teardown.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualAckMessage;
import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualBaseMessage;
import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualDeviceConnectReq;
import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualSinkStateMessage;
import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualSourceStateMessage;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.Iterator;

public final class SinkMessageStrategy extends DualDeviceStrategy {
    public static final String SINK_TAG = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("[SinkMsgStrategy]").append("DualDeviceRtc"));
    public SinkStrategyCallback sinkCallback;
    /**
     * Device id of the paired source, or null when unpaired; a connect request sets it and a full
     * disconnect clears it.
     */
    public String sourceDid;

    @Override
    public final void reset() {
        super.reset();
        this.sinkCallback = null;
    }

    @Override
    public final void onWsStateChanged(boolean z) {
        LiveLogger.info(SINK_TAG, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("onWsStateChanged isConnect = ").append(z)));
    }

    @Override
    public final void onDisconnect(int i) {
        SinkStrategyCallback sinkStrategyCallback = this.sinkCallback;
        // With no listener the default is to disconnect; a listener returning false keeps the
        // pairing and restarts the connection instead.
        boolean shouldDisconnect = sinkStrategyCallback != null ? sinkStrategyCallback.shouldDisconnect(i) : true;
        if (!shouldDisconnect) {
            restartConnection();
        } else {
            // Full teardown: stop the state timer, forget the source, clear the channel's peer and
            // return connectState to 0.
            DisposableHandle disposable = this.stateTimer;
            if (disposable != null) {
                disposable.dispose();
            }
            this.sourceDid = null;
            DualDeviceChannel channel = getChannel();
            if (channel != null) {
                channel.setPeerDid(null);
            }
            this.connectState.set(0);
            LiveLogger.info(SINK_TAG, "rtc sink  disconnectActual()");
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder()
                .append("rtc sink  onDisconnect error = ").append(i).append(",msg = ");
        // The description comes from the ConnectState entries and is used only for logging; a code
        // with no entry logs an empty description.
        Iterator<ConnectState> it = ConnectState.getEntries().iterator();
        String des;
        while (true) {
            if (!it.hasNext()) {
                des = "";
                break;
            }
            ConnectState connectState = it.next();
            if (connectState.getCode() == i) {
                des = connectState.getDes();
                break;
            }
        }
        LiveLogger.info(SINK_TAG, StringBuilderUtils.build(
                newBuilder.append(des).append(",isNeedDisconnect = ").append(shouldDisconnect)));
    }

    @Override
    public final void onMessage(DualBaseMessage message, String didFrom) {
        // Connect requests are handled before the source-id filter below, because the requester is
        // not yet the paired source.
        if (message instanceof DualDeviceConnectReq) {
            // Rejects only when state is not 0 and the requester differs from the stored source; a
            // repeat from the same source is accepted even in state 2, which drops the state back
            // to 1.
            if (this.connectState.get() != 0 && !TextUtils.equals(this.sourceDid, ((DualDeviceConnectReq) message).didSource)) {
                // The rejection is a sink state message with liveState -1, sent straight to the
                // requester's id rather than to the paired peer.
                DualSinkStateMessage dualSinkStateMessage = new DualSinkStateMessage();
                dualSinkStateMessage.liveState = -1;
                dualSinkStateMessage.id = System.currentTimeMillis();
                dualSinkStateMessage.resumeTimestampMillsec = System.currentTimeMillis();
                DualDeviceChannel channel = getChannel();
                if (channel != null) {
                    channel.sendMessage(dualSinkStateMessage.getMessageType(), didFrom, GsonProtectorUtils.toJson(OutreachGsonHolder.gson, dualSinkStateMessage));
                }
                LiveLogger.info(COMMON_TAG, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("sendMessageWithTargetDid message= ").append(dualSinkStateMessage)));
                LiveLogger.info(SINK_TAG, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("rtc sink  connect reject,didFrom = ").append(didFrom)));
            } else {
                // Accepting pairs with the requester: store its id, aim the channel at it, enter
                // state 1 and tell the listener a connection is starting.
                String str = ((DualDeviceConnectReq) message).didSource;
                this.sourceDid = str;
                DualDeviceChannel channel2 = getChannel();
                if (channel2 != null) {
                    channel2.setPeerDid(str);
                }
                this.connectState.set(1);
                SinkStrategyCallback sinkStrategyCallback = this.sinkCallback;
                if (sinkStrategyCallback != null) {
                    sinkStrategyCallback.onConnecting();
                }
                LiveLogger.info(SINK_TAG, "rtc sink start connect");
            }
        }
        // The base class sees every message, rejected connect requests included, before the
        // source-id filter runs.
        super.onMessage(message, didFrom);
        String str2 = this.sourceDid;
        if (str2 == null || !TextUtils.equals(str2, didFrom)) {
            LiveLogger.warn(SINK_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("onMessage return targetDid = ").append(this.sourceDid)
                    .append(",didFrom =").append(didFrom)));
            return;
        }
        if (message instanceof DualSourceStateMessage) {
            DualSourceStateMessage sourceStateMessage = (DualSourceStateMessage) message;
            // A code that matches a ConnectState entry is treated as a disconnect, and the
            // listener gets no onSourceState; any other code is passed on as ordinary source
            // state.
            int i = sourceStateMessage.connectState;
            Iterator<ConnectState> it = ConnectState.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    SinkStrategyCallback sinkStrategyCallback2 = this.sinkCallback;
                    if (sinkStrategyCallback2 != null) {
                        sinkStrategyCallback2.onSourceState(sourceStateMessage);
                    }
                    break;
                }
                if (it.next().getCode() == i) {
                    onDisconnect(sourceStateMessage.connectState);
                    break;
                }
            }
            LiveLogger.info(SINK_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("camera state = ").append(sourceStateMessage.cameraState)
                    .append(",connect state = ").append(sourceStateMessage.connectState)));
            return;
        }
        // An ack completes the handshake only in state 1; acks that arrive in state 0 or 2 are
        // ignored.
        if ((message instanceof DualAckMessage) && this.connectState.get() == 1) {
            SinkStrategyCallback sinkStrategyCallback3 = this.sinkCallback;
            if (sinkStrategyCallback3 != null) {
                // The listener is called before connectState becomes 2, so the state still reads 1
                // during the callback.
                sinkStrategyCallback3.onConnected(this.sourceDid);
            }
            this.connectState.set(2);
            LiveLogger.info(SINK_TAG, "rtc sink connected!!");
        }
    }
}
