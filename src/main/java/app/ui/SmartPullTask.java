/*
 * Main-thread task that holds a strategy decision's pull delay and pull time. It acts only while
 * the feed holder reports its first load. In that case it records a RUN_STRATEGY entry through
 * FypWatchReasonHelper, logs the values and schedules a FAST_FIXED pull with them. If the feed
 * holder is null or past its first load, it does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartPullTask extends ArityLambda implements Function0 {
    public final LivePreviewPlayerWidget this$0;
    public final long $costStart;
    public final long $costDuration;
    public final int $pullMode;
    public final int $pullCostOpt;
    public final Object $extra;
    public final long $pullDelay;
    public final long $pullTime;

    /**
     * j is the pull delay and j2 the pull time; StreamPullListener passes the delay before the
     * time.
     */
    public SmartPullTask(LivePreviewPlayerWidget livePreviewPlayerWidget, long costStart, long costDuration, int i, int pullCostOpt, Object obj, long j, long j2) {
        super(0);
        this.this$0 = livePreviewPlayerWidget;
        this.$costStart = costStart;
        this.$costDuration = costDuration;
        this.$pullMode = i;
        this.$pullCostOpt = pullCostOpt;
        this.$extra = obj;
        this.$pullDelay = j;
        this.$pullTime = j2;
    }

    @Override
    public final Object invoke() {
        FeedLiveViewHolderVM feedHolderVm = this.this$0.getFeedHolderVm();
        // isFirstLoad is read when the task runs, not when it was posted, so a holder that
        // finished loading in the meantime skips the pull.
        if (feedHolderVm != null && feedHolderVm.isFirstLoad) {
            FypWatchReasonHelper fypWatchReasonHelper = FypWatchReasonHelper.INSTANCE;
            PreviewLiveContextData previewContext = this.this$0.getPreviewContext();
            PullErrorCode pullErrorCode = PullErrorCode.RUN_STRATEGY;
            long j = this.$costStart;
            long j2 = this.$costDuration;
            int i = this.$pullMode;
            int i2 = this.$pullCostOpt;
            String string = String.valueOf(this.$extra);
            // The entry goes through reportFail with RUN_STRATEGY even though the pull still goes
            // ahead. String.valueOf turns a null $extra into "null".
            fypWatchReasonHelper.reportFail(previewContext, pullErrorCode, j, j2, i, i2, string);
            this.this$0.getFeedHolderVm();
            DebugLog.log("ttlive_preview_LivePreviewPlayerWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pullWithSmartManager: pullDelay=").append(this.$pullDelay).append(", pullTime=").append(this.$pullTime)));
            // Delay and pull time are passed in that order, and the last argument is fixed at 0.
            this.this$0.schedulePull(PullStrategy.FAST_FIXED, this.$pullDelay, this.$pullTime, 0L);
        }
        return Unit.INSTANCE;
    }
}
