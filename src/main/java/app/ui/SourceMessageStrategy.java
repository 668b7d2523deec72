/*
 * Source side of the dual-device protocol, built on DualDeviceStrategy and bound at construction
 * to one target device id. startConnect sends a connect request carrying this device's id, moves
 * connectState from 0 to 1 and starts a repeating connect timer. Sink state messages from the
 * target either report a disconnect, when their code matches a LiveState entry, or confirm the
 * link. The first confirmation in state 1 reports success, stops the connect timer and sets state
 * 2, and any confirmation starts a heartbeat timer if none is running. onDisconnect lets the
 * listener choose between a full teardown through disconnectActual and a restart.
 */
package app.ui;

import Y.TaggedConsumer;

import android.text.TextUtils;

import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualBaseMessage;
import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualDeviceConnectReq;
import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualSinkStateMessage;
import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualSourceStateMessage;
import com.bytedance.android.livesdk.livesetting.game.GameDualDeviceRtcParamsSetting;
import com.ss.android.deviceregister.DeviceRegisterManager;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class SourceMessageStrategy extends DualDeviceStrategy {
    public static final String SOURCE_TAG = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("[SourceMsgStrategy]").append("DualDeviceRtc"));
    /**
     * Optional listener; each use is null-checked, and reset clears it.
     */
    public SourceStrategyCallback sourceCallback;
    /**
     * Repeating timer started by an accepted sink state; when it is null or disposed, none is
     * running.
     */
    public DisposableHandle heartbeatTimer;
    /**
     * Repeating timer created by startConnect; it is disposed when the first confirmation arrives
     * in state 1, or on a full disconnect.
     */
    public DisposableHandle connectTimer;
    public final String targetDid;
    /**
     * Heartbeat period in seconds, read once from the dual-device RTC settings at construction.
     */
    public final long heartBeatInterval;
    /**
     * Seconds used as both the initial delay and the period of the connect timer.
     */
    public final long resendTimeout;

    @Override
    public final void reset() {
        super.reset();
        this.sourceCallback = null;
        LiveLogger.info(SOURCE_TAG, "release()");
    }

    public final void startConnect() {
        // connectState: 0 未连接，1 连接中，2 已连接
        if (this.connectState.get() != 0) {
            return;
        }
        DualDeviceConnectReq req = new DualDeviceConnectReq();
        // The request carries this device's own id, so the sink can store it as its source and
        // reply to it.
        req.didSource = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId();
        sendMessage(req);
        LiveLogger.info(SOURCE_TAG, "rtc source start connect()");
        this.connectState.set(1);
        // Any earlier connect timer is disposed first, so only one connect timer runs at a time.
        DisposableHandle disposable = this.connectTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        long j = this.resendTimeout;
        // Runs on IoSchedulers and is observed on MainSchedulers; with resendTimeout 3 the first
        // tick comes 3 s after start, then every 3 s. The handle is also added to disposables.
        DisposableHandle timer = (DisposableHandle) ObservableStream.interval(j, j, TimeUnit.SECONDS, IoSchedulers.get())
                .observeOn(MainSchedulers.get())
                .subscribe(new TaggedConsumer(this, 3), ConnectTimerErrorConsumer.INSTANCE);
        this.disposables.add(timer);
        this.connectTimer = timer;
        restartConnection();
    }

    /**
     * Full teardown: stops the state, heartbeat and connect timers and returns to state 0. The
     * heartbeat field is nulled, so the next accepted sink state starts a fresh heartbeat.
     */
    public final void disconnectActual() {
        DisposableHandle disposable = this.stateTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        DisposableHandle disposable2 = this.heartbeatTimer;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.heartbeatTimer = null;
        DisposableHandle disposable3 = this.connectTimer;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        this.connectState.set(0);
        LiveLogger.info(SOURCE_TAG, "rtc source  disconnectActual()");
    }

    public SourceMessageStrategy(String targetDid) {
        this.targetDid = targetDid;
        GameDualDeviceRtcParamsSetting setting = GameDualDeviceRtcParamsSetting.INSTANCE;
        this.heartBeatInterval = setting.getConfig().msgStrategyHeartBeatTimer;
        this.resendTimeout = setting.getConfig().msgStrategyResendTimeOut;
        DualDeviceChannel channel = getChannel();
        if (channel != null) {
            channel.setPeerDid(targetDid);
        }
        LiveLogger.info(SOURCE_TAG, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("targetDid =").append(targetDid)));
    }

    @Override
    public final void onWsStateChanged(boolean z) {
        SourceStrategyCallback sourceStrategyCallback = this.sourceCallback;
        if (sourceStrategyCallback != null) {
            sourceStrategyCallback.onWsStateChanged(z);
        }
        LiveLogger.info(SOURCE_TAG, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("onWsStateChanged isConnect = ").append(z)));
    }

    @Override
    public final void onDisconnect(int i) {
        DualDeviceStateCode dualDeviceStateCode;
        Object obj;
        boolean result = true;
        // Code 999 maps to ConnectState.STATE_TIME_OUT; any other code is looked up among the
        // LiveState entries, and an unknown code gives null.
        if (i == 999) {
            dualDeviceStateCode = ConnectState.STATE_TIME_OUT;
        } else {
            Iterator<LiveState> it = LiveState.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((LiveState) obj).getCode() == i) {
                    break;
                }
            }
            dualDeviceStateCode = (LiveState) obj;
        }
        // With a known code the listener decides: false restarts the link and skips teardown,
        // while true or no listener tears it down. An unknown code skips the listener and always
        // tears down.
        if (dualDeviceStateCode != null) {
            SourceStrategyCallback sourceStrategyCallback = this.sourceCallback;
            result = sourceStrategyCallback != null ? sourceStrategyCallback.onDisconnectCheck(dualDeviceStateCode) : true;
            if (!result) {
                restartConnection();
            }
        }
        if (result) {
            disconnectActual();
        }
        // The log description is searched only among LiveState entries; a code with no matching
        // entry logs an empty description.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder()
                .append("rtc source  onDisconnect error = ").append(i).append(",msg = ");
        Iterator<LiveState> it = LiveState.getEntries().iterator();
        String des;
        while (true) {
            if (!it.hasNext()) {
                des = "";
                break;
            }
            LiveState liveState = it.next();
            if (liveState.getCode() == i) {
                des = liveState.getDes();
                break;
            }
        }
        LiveLogger.info(SOURCE_TAG, StringBuilderUtils.build(newBuilder.append(des).append(",result = ").append(result)));
    }

    public final void sendSourceState(DualSourceStateMessage stateMessage) {
        // When isNotConnected reports true, the message is dropped with a log line instead of
        // being sent.
        if (isNotConnected()) {
            LiveLogger.info(SOURCE_TAG, "sendSourceStateMessage is not connected");
            return;
        }
        sendMessageInternal(stateMessage);
        LiveLogger.info(SOURCE_TAG, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("sendSourceStateMessage stateMessage = ").append(stateMessage)));
    }

    @Override
    public final void onMessage(DualBaseMessage message, String didFrom) {
        // The filter runs before the base class, so messages from other devices never reach
        // super.onMessage.
        if (!TextUtils.equals(this.targetDid, didFrom)) {
            LiveLogger.warn(SOURCE_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("onMessage return targetDid = ").append(this.targetDid)
                    .append(",didFrom =").append(didFrom)));
            return;
        }
        super.onMessage(message, didFrom);
        if (message instanceof DualSinkStateMessage) {
            DualSinkStateMessage sinkStateMessage = (DualSinkStateMessage) message;
            // A liveState that matches a LiveState entry's code is treated as a disconnect report;
            // any other value counts as a normal state update.
            int i = sinkStateMessage.liveState;
            Iterator<LiveState> it = LiveState.getEntries().iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LiveState next = it.next();
                if (next.getCode() == i) {
                    obj = next;
                    break;
                }
            }
            if (obj != null) {
                onDisconnect(sinkStateMessage.liveState);
            } else if (!isNotConnected()) {
                // The first normal update in state 1 completes the handshake: success is reported,
                // the connect timer stops and the state moves to 2.
                if (this.connectState.get() == 1) {
                    SourceStrategyCallback sourceStrategyCallback = this.sourceCallback;
                    if (sourceStrategyCallback != null) {
                        sourceStrategyCallback.onConnectSucceed();
                    }
                    DisposableHandle disposable = this.connectTimer;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    this.connectState.set(2);
                    LiveLogger.info(SOURCE_TAG, "rtc source connect succeed!!");
                }
                DisposableHandle disposable2 = this.heartbeatTimer;
                // The heartbeat is created once per link, and later updates find it running;
                // onConnectStart fires only when a new heartbeat is created.
                if (disposable2 == null || disposable2.isDisposed()) {
                    long j = this.heartBeatInterval;
                    DisposableHandle timer = (DisposableHandle) ObservableStream.interval(j, j, TimeUnit.SECONDS, IoSchedulers.get())
                            .observeOn(MainSchedulers.get())
                            .subscribe(new TaggedConsumer(this, 0), HeartbeatErrorConsumer.INSTANCE);
                    this.disposables.add(timer);
                    this.heartbeatTimer = timer;
                    SourceStrategyCallback sourceStrategyCallback2 = this.sourceCallback;
                    if (sourceStrategyCallback2 != null) {
                        sourceStrategyCallback2.onConnectStart();
                    }
                }
                // Every accepted normal update reaches the listener, after the success and
                // heartbeat steps above have run.
                SourceStrategyCallback sourceStrategyCallback3 = this.sourceCallback;
                if (sourceStrategyCallback3 != null) {
                    sourceStrategyCallback3.onLiveState(sinkStateMessage);
                }
                LiveLogger.info(SOURCE_TAG, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("onLiveState state = ").append(message)));
            }
        }
    }
}
