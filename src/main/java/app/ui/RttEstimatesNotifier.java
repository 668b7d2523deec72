/*
 * Task that hands one set of three ints, stored at construction, to two adapter methods in turn
 * inside a labelled trace section.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

/**
 * RTT/吞吐量估算结果通知器
 */
public final class RttEstimatesNotifier extends MainThreadExecutor22 {
    public final AbsCronetDependAdapter adapter;
    public final int rtt;
    public final int throughput;
    public final int extra;

    public RttEstimatesNotifier(AbsCronetDependAdapter adapter, int rtt, int throughput, int extra) {
        super(null);
        this.adapter = adapter;
        this.rtt = rtt;
        this.throughput = throughput;
        this.extra = extra;
    }

    @Override
    public final void run() {
        TraceSection.begin("AbsCronetDependAdapter@1c7c.onRTTOrThroughputEstimatesComputedOnIOThread$1");
        try {
            // Both calls get the same arguments in the same order; if the first throws, LIZIZ is
            // not called.
            this.adapter.onRTTOrThroughputEstimatesComputed(this.rtt, this.throughput, this.extra);
            this.adapter.LIZIZ(this.rtt, this.throughput, this.extra);
        } catch (Throwable e) {
            // Rethrown only when ExceptionFilter.isFatal returns false, and then TraceSection.end
            // is skipped.
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }
        TraceSection.end("AbsCronetDependAdapter@1c7c.onRTTOrThroughputEstimatesComputedOnIOThread$1");
    }
}
