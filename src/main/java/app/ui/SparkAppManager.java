/*
 * Schedules and runs refreshes of Spark app resource configuration. scheduleUpdate registers a
 * Gecko update listener and posts an UpdateRunnable after 60000 ms, once per instance, while
 * startUpdate submits a SparkAppUpdateTask to the executor unless the Gecko service reports itself
 * disabled. The update task rebuilds channelApps on each run.
 */
package app.ui;

import app.lambda.UpdateRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.hybrid.spark.roma.deploy.model.SparkAppModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SparkAppManager {

    /**
     * Maps Gecko channel to app id; cleared and refilled by SparkAppUpdateTask.
     */
    public final Map<String, String> channelApps;
    public final ExecutorService executor;
    public final AtomicBoolean scheduled;
    public final AtomicBoolean updating;

    public SparkAppManager() {
        ExecutorService defaultExecutor = TaskExecutors.DEFAULT;
        this.executor = TaskExecutors.executorFor(ConnectionMode.Sequence);
        this.updating = new AtomicBoolean(false);
        this.scheduled = new AtomicBoolean(false);
        this.channelApps = new HashMap();
    }

    public static SparkAppModel loadAppModel(String appId) {
        RegionManager2 regionManager = RegionManager2.INSTANCE;
        // Models are looked up under "spark_app_" plus the id, e.g. "spark_app_42".
        StringBuilder builder = StringBuilderUtils.newBuilder().append("spark_app_").append(appId);
        return (SparkAppModel) regionManager.getModel(SparkAppModel.class, StringBuilderUtils.build(builder));
    }

    public final void scheduleUpdate() {
        // compareAndSet lets the listener registration and delayed post happen at most once, even
        // with concurrent callers.
        if (this.scheduled.compareAndSet(false, true)) {
            GeckoServiceHolder.getGeckoService().addListener(new GeckoUpdateListener(this));
            // The 60000 ms delay runs on a handler bound to the main looper.
            ViewUtils5.postDelayed(60000L, new BPEAHandler(Looper.getMainLooper()), new UpdateRunnable(this, 251));
        }
    }

    public final void startUpdate() {
        boolean enable = GeckoServiceHolder.getGeckoService().enable();
        String str = "RomaSDK";
        // When the Gecko service is disabled a debug line is logged and nothing is submitted.
        if (!enable) {
            Log.D$default(Log.DEFAULT, "GeckoDepend is disabled, skip update.", null, str, 2);
            return;
        }
        this.executor.submit(new SparkAppUpdateTask(this));
    }
}
