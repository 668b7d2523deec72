/*
 * Receives strategy-center callbacks for a preview stream pull and applies the outcome to the
 * widget's preview context. A failure sets state 3, stores the elapsed strategy time and reports
 * ERR_STREAM_STRATEGY. A message sets state 4 and stores the elapsed time. If its payload is a Map
 * and RetryLimitConfig equals 3, it reads pull_time and delay_time, stores both, and then either
 * posts a SmartPullTask or reports ERR_STARSHIP_STRATEGY. onFailed and onMessage both end by
 * removing the "stream_pull" decision; onSceneResult, onStart and onFinish do nothing.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget;

import java.util.Map;

public final class StreamPullListener implements StrategyCenterListener {
    public final LivePreviewPlayerWidget this$0;
    public final LongHolder $startTimeRef;
    public final long $costStart;
    public final long $costDuration;
    public final int $pullMode;
    public final IntHolder $pullCostOpt;
    public final Object $extra;

    /**
     * $startTimeRef and $pullCostOpt are holders read at callback time, while the other values are
     * fixed when the listener is created.
     */
    public StreamPullListener(LivePreviewPlayerWidget livePreviewPlayerWidget, LongHolder longRef, long j, long j2, int i, IntHolder intRef, Object obj) {
        this.this$0 = livePreviewPlayerWidget;
        this.$startTimeRef = longRef;
        this.$costStart = j;
        this.$costDuration = j2;
        this.$pullMode = i;
        this.$pullCostOpt = intRef;
        this.$extra = obj;
    }

    @Override
    public final void onSceneResult(PSPScene scene, CallResult result) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onFailed(String errorCode, DecisionError error) {
        String str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("previewPullStreamSyncUseNewModel onFailed ").append(errorCode).append(' ').append(error));
        // The failure text goes to standard output, not to DebugLog.
        System.out.println((Object) str);
        PreviewLiveContextData previewContext = this.this$0.getPreviewContext();
        if (previewContext != null) {
            previewContext.strategyState = 3;
        }
        PreviewLiveContextData previewContext2 = this.this$0.getPreviewContext();
        if (previewContext2 != null) {
            // Elapsed time is uptime since the holder's start value, measured when the callback
            // runs.
            previewContext2.strategyTime = SystemClock.uptimeMillis() - this.$startTimeRef.element;
        }
        FypWatchReasonHelper fypWatchReasonHelper = FypWatchReasonHelper.INSTANCE;
        PreviewLiveContextData previewContext3 = this.this$0.getPreviewContext();
        PullErrorCode pullErrorCode = PullErrorCode.ERR_STREAM_STRATEGY;
        long j = this.$costStart;
        long j2 = this.$costDuration;
        int i = this.$pullMode;
        int i2 = this.$pullCostOpt.element;
        String string = String.valueOf(this.$extra);
        fypWatchReasonHelper.reportFail(previewContext3, pullErrorCode, j, j2, i, i2, string);
        // The decision is removed after reporting, on every failure.
        LiveServices.getService(ILiveDecisionService.class).removeDecision("stream_pull");
    }

    @Override
    public final void onMessage(StrategyMessage data) {
        PreviewLiveContextData previewContext = this.this$0.getPreviewContext();
        if (previewContext != null) {
            previewContext.strategyState = 4;
        }
        PreviewLiveContextData previewContext2 = this.this$0.getPreviewContext();
        if (previewContext2 != null) {
            previewContext2.strategyTime = SystemClock.uptimeMillis() - this.$startTimeRef.element;
        }
        StrategyPayload payload = data.payload;
        Object data2 = payload != null ? payload.data : null;
        // A null payload or non-Map data skips the pull logic, but the decision is still removed
        // at the end.
        Map map = data2 instanceof Map ? (Map) data2 : null;
        // RetryLimitConfig's value must be a Number, and only the value 3 enables this path.
        if (map != null && ((Number) RetryLimitConfig.setting.getValue()).intValue() == 3) {
            LivePreviewPlayerWidget livePreviewPlayerWidget = this.this$0;
            long j = this.$costStart;
            long j2 = this.$costDuration;
            int i = this.$pullMode;
            int i2 = this.$pullCostOpt.element;
            Object obj = this.$extra;
            long j3 = -1;
            StrategyPayload payload2 = data.payload;
            Map map2 = (Map) (payload2 != null ? payload2.data : null);
            // Both entries must be Long, not Integer; any other type or a missing key gives -1.
            // For example, pull_time 500L with delay_time 0L posts a pull task.
            Object obj2 = map2.get("pull_time");
            Long l = obj2 instanceof Long ? (Long) obj2 : null;
            long jLongValue = l != null ? l.longValue() : -1L;
            Object obj3 = map2.get("delay_time");
            if (obj3 instanceof Long) {
                Long l2 = (Long) obj3;
                Long l3 = l2 instanceof Long ? l2 : null;
                j3 = l3 != null ? l3.longValue() : -1L;
            }
            PreviewLiveContextData previewContext3 = livePreviewPlayerWidget.getPreviewContext();
            if (previewContext3 != null) {
                // Both values are stored on the context before the check, including -1 when an
                // entry is missing.
                previewContext3.strategyPullTime = jLongValue;
            }
            PreviewLiveContextData previewContext4 = livePreviewPlayerWidget.getPreviewContext();
            if (previewContext4 != null) {
                previewContext4.strategyDelayTime = j3;
            }
            // A pull needs a positive pull time and a non-negative delay. For example, delay_time
            // 200L with pull_time missing gives -1, which reports ERR_STARSHIP_STRATEGY.
            if (jLongValue > 0 && j3 >= 0) {
                FeedLiveViewHolderVM feedHolderVm = livePreviewPlayerWidget.getFeedHolderVm();
                if (feedHolderVm != null) {
                    feedHolderVm.previewStatus = PreviewStatus.TRAFFIC_CONTROL;
                }
                // The task is posted with zero delay; the delay value travels inside the task to
                // schedulePull.
                ThreadDispatchHelper.runOnMainDelayed(0L, new SmartPullTask(livePreviewPlayerWidget, j, j2, i, i2, obj, j3, jLongValue));
            } else {
                FypWatchReasonHelper fypWatchReasonHelper = FypWatchReasonHelper.INSTANCE;
                PreviewLiveContextData previewContext5 = livePreviewPlayerWidget.getPreviewContext();
                PullErrorCode pullErrorCode = PullErrorCode.ERR_STARSHIP_STRATEGY;
                String string = String.valueOf(obj);
                fypWatchReasonHelper.reportFail(previewContext5, pullErrorCode, j, j2, i, i2, string);
            }
        }
        // This runs whether or not a pull was posted, including when the payload check fails.
        LiveServices.getService(ILiveDecisionService.class).removeDecision("stream_pull");
    }
}
