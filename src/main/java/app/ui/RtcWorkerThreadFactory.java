/*
 * Creates worker threads for an RtcEngine. Each thread is named live-rtc-worker-thread and gets
 * its daemon status from the shared thread config.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class RtcWorkerThreadFactory implements ThreadFactory {
    public final RtcEngine engine;

    public RtcWorkerThreadFactory(RtcEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Also stores the thread on the engine, so each newThread call replaces the engine's
        // reference with the newest thread.
        this.engine.bpeaThread = new BPEAThread(r);
        ThreadMethodProxy.setName(this.engine.bpeaThread, "live-rtc-worker-thread");
        this.engine.bpeaThread.setDaemon(ViewUtils2.getThreadConfig().isDaemon());
        return this.engine.bpeaThread;
    }
}
