/*
 * Posted to the main thread by initSparkTracing to start the native tracing engine. loadSpark
 * builds a new EngineConfig from the given settings, keeps only the context keys that KeyFilter
 * allows, sets the repository and debug flags from whether the app is debuggable, and then calls
 * TraceManager.initialize with a SparkTracingClient. Whether or not initialization throws,
 * loadSpark marks loadFinished. When SparkTracingStat is on, it also reports a spark_tracing_load
 * record with the manifest size, the time elapsed since startTime and the database file size. run
 * wraps loadSpark in a trace section and swallows only failures that ExceptionFilter treats as
 * ignorable.
 */
package app.ui;

import com.bytedance.android.monitorV2.debug.MonitorDebugTool;

import java.io.File;
import java.util.Set;

import org.json.JSONObject;

public final class SparkTracingInitTask implements Runnable {
    public final EngineConfig engineConfig;
    public final BooleanHolder loadFinished;
    public final long startTime;

    public SparkTracingInitTask(ResourceCacheSetting setting, BooleanHolder loadFinished, long startTime) {
        this.engineConfig = setting;
        this.loadFinished = loadFinished;
        this.startTime = startTime;
    }

    public final void loadSpark() {
        try {
            HybridMultiMonitor hybridMultiMonitor = HybridMultiMonitor.INSTANCE;
            EngineConfig engineConfig = this.engineConfig;
            hybridMultiMonitor.getClass();
            String str = engineConfig.manifest;
            String str2 = engineConfig.dataDir;
            ContextParams.Companion.getClass();
            // Only context keys that also appear in KeyFilter.ALLOWED are handed to the engine.
            Set setIntersect = SetUtils.intersect(ContextParams.keys$delegate.getValue(), KeyFilter.ALLOWED);
            String str3 = engineConfig.repoDbStoragePath;
            long j2 = engineConfig.repoSize;
            // disableRepo is always the opposite of the debuggable flag, so the two never hold the
            // same value.
            boolean disableRepo = !MonitorDebugTool.isDebuggable();
            boolean debuggable = MonitorDebugTool.isDebuggable();
            boolean z = engineConfig.referenceMappingEnabled;
            EngineConfig engineConfig2 = new EngineConfig(j2, str, str2, str3, setIntersect, disableRepo, z, debuggable);
            try {
                TraceManager traceManagerSInstance = TraceManager.sInstance;
                SparkTracingClient sparkTracingClient = new SparkTracingClient();
                InitCallback4 initCallback = new InitCallback4();
                traceManagerSInstance.getClass();
                TraceManager.initialize(engineConfig2, sparkTracingClient, initCallback);
            } catch (Throwable th) {
                // A failed load is still reported as finished.
                this.loadFinished.element = true;
                if (MonitorFeature.SparkTracingStat.isEnabled()) {
                    JSONObject jSONObject2 = new JSONObject();
                    BooleanHolder booleanHolder4 = this.loadFinished;
                    long j5 = this.startTime;
                    jSONObject2.putOpt("version", 2);
                    jSONObject2.putOpt("load_finished", Boolean.valueOf(booleanHolder4.element));
                    jSONObject2.putOpt("manifest_char_size", Integer.valueOf(engineConfig2.manifest.length()));
                    // Counts from the time initSparkTracing captured before posting, so the wait
                    // for the main thread is included. For example, posting at 1000 ms and
                    // finishing at 1250 ms gives 250.
                    jSONObject2.putOpt("elapse_ms", Long.valueOf(System.currentTimeMillis() - j5));
                    File fileBuild2 = new LocalFile(engineConfig2.repoDbStoragePath);
                    // db_size is the repository file's length in bytes, or 0 when the file does
                    // not exist.
                    if (fileBuild2.exists()) {
                        jSONObject2.putOpt("db_size", Long.valueOf(fileBuild2.length()));
                    } else {
                        jSONObject2.putOpt("db_size", 0);
                    }
                    SparkTracingReporter.report("spark_tracing_load", jSONObject2);
                }
                return;
            }
            // loadFinished is set before the stat is built, so both paths report load_finished as
            // true.
            this.loadFinished.element = true;
            if (MonitorFeature.SparkTracingStat.isEnabled()) {
                JSONObject jSONObject = new JSONObject();
                BooleanHolder booleanHolder2 = this.loadFinished;
                long j4 = this.startTime;
                jSONObject.putOpt("version", 2);
                jSONObject.putOpt("load_finished", Boolean.valueOf(booleanHolder2.element));
                jSONObject.putOpt("manifest_char_size", Integer.valueOf(str.length()));
                jSONObject.putOpt("elapse_ms", Long.valueOf(System.currentTimeMillis() - j4));
                File fileBuild = new LocalFile(str3);
                if (fileBuild.exists()) {
                    jSONObject.putOpt("db_size", Long.valueOf(fileBuild.length()));
                } else {
                    jSONObject.putOpt("db_size", 0);
                }
                SparkTracingReporter.report("spark_tracing_load", jSONObject);
            }
        } catch (Throwable thrown) {
            // Any failure while building the config or the stat, including a checked JSONException
            // from putOpt, is passed on unchanged to run.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        // The end marker is skipped when a failure that is not ignorable is rethrown, because it
        // is not in a finally block.
        TraceLogger.begin("HybridMultiMonitor@a19f.initSparkTracing$1");
        try {
            loadSpark();
        } catch (Throwable th) {
            // Ignorable failures are dropped, and the task then finishes normally.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("HybridMultiMonitor@a19f.initSparkTracing$1");
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
