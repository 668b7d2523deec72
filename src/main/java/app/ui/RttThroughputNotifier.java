/*
 * Task that forwards its stored rtt, throughput and extra values, in that order, to the adapter's
 * onNetworkQualityRttAndThroughputNotified, wrapped in TraceSection.begin and end with one label.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

/**
 * 负责将网络状态的变更（如RTT和吞吐量）通知給代理适配器
 */
public final class RttThroughputNotifier extends MainThreadExecutor22 {
    public final AbsCronetDependAdapter adapter;
    public final int rtt;
    public final int throughput;
    public final int extra;

    public RttThroughputNotifier(AbsCronetDependAdapter adapter, int rtt, int throughput, int extra) {
        super(null);
        this.adapter = adapter;
        this.rtt = rtt;
        this.throughput = throughput;
        this.extra = extra;
    }

    @Override
    public final void run() {
        TraceSection.begin("AbsCronetDependAdapter@1c7c.onNetworkQualityRttAndThroughputNotifiedOnIOThread$1");
        try {
            this.adapter.onNetworkQualityRttAndThroughputNotified(this.rtt, this.throughput, this.extra);
        } catch (Throwable e) {
            // A Throwable is rethrown when ExceptionFilter.isFatal returns false, which also skips
            // TraceSection.end; otherwise it is swallowed and tracing closes normally.
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }
        TraceSection.end("AbsCronetDependAdapter@1c7c.onNetworkQualityRttAndThroughputNotifiedOnIOThread$1");
    }
}
