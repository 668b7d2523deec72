/*
 * Shared consumer for a batch uplink response: it logs receipt, then passes each
 * UplinkMessageResponse in bizDataList, in list order, to SignalingManager.invokeMessageDispatch,
 * all inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse;
import com.ss.android.ugc.aweme.signaling.api.PostUplinkBatchResponse;

import java.util.List;

/**
 * 信令批量响应消费者 — HTTP 批量上行的响应回调。
 */
public final class SignalingBatchResponseConsumer<T> implements Consumer2 {

    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final SignalingBatchResponseConsumer INSTANCE = new SignalingBatchResponseConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SignalingManager@99ab.tickHttpUplink$3");

        PostUplinkBatchResponse postUplinkBatchResponse = (PostUplinkBatchResponse) obj;
        Logger26.info("SignalingManager", "SignalingManager.tickHttpUplink: received resp");
        List<UplinkMessageResponse> list;

        // A null response or a null list dispatches nothing but is still logged as received.
        if (postUplinkBatchResponse != null && (list = postUplinkBatchResponse.bizDataList) != null) {
            for (UplinkMessageResponse resp : list) {
                // The second argument is false for every message dispatched here.
                SignalingManager.invokeMessageDispatch(resp, false);
            }
        }
        TraceLogger.end("SignalingManager@99ab.tickHttpUplink$3");
    }
}
