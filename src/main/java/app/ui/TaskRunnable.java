/*
 * Runs one deferred task chosen by kind, using target, payload and startTime set by the matching
 * constructor. Kind 0 is built from a FlashFeatureSetConfig and a JSONObject. It passes the
 * config's params key and pb key, the JSON and the start time to FeatureSetReader.writePbFeatures,
 * and swallows throwables that ExceptionFilter marks ignorable. Kind 1 is built from a
 * PerfEventSink2 and posts a FrameDropTask to PerfDispatcher. Both run inside a TraceSection
 * begin/end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.request.meta.FlashFeatureSetConfig;

import java.util.Map;

import org.json.JSONObject;

public class TaskRunnable implements Runnable {

    public final int kind;
    /**
     * A FlashFeatureSetConfig for kind 0 or a PerfEventSink2 for kind 1. It is cast on use, so its
     * type must match kind.
     */
    public Object target;
    public Object payload;
    /**
     * Passed unchanged to the task. It is never compared or converted here.
     */
    public long startTime;

    public TaskRunnable(FlashFeatureSetConfig config, JSONObject pbFieldObject, long st, int kind) {
        this.kind = kind;
        this.target = config;
        this.payload = pbFieldObject;
        this.startTime = st;
    }

    public TaskRunnable(PerfEventSink2 sink, long startTime, int kind) {
        this.kind = kind;
        this.target = sink;
        this.startTime = startTime;
        this.payload = null;
    }

    public static final void runFeedPbFeatures(TaskRunnable task) {
        TraceSection.begin("FlashFeatureManager@297e.getFeedPbFeaturesJson$2$1$1$3");
        try {
            FeatureSetReader reader = FeatureSetReader.INSTANCE;
            String paramsKey = ((FlashFeatureSetConfig) task.target).getParamsKey();
            String pbKey = (((FlashFeatureSetConfig) task.target).getPbKey());
            JSONObject feedObject = (JSONObject) task.payload;
            long time = task.startTime;
            reader.getClass();
            FeatureSetReader.writePbFeatures(paramsKey, pbKey, feedObject, time);
        } catch (Throwable th) {
            // Non-ignorable throwables propagate, and TraceSection.end below is then skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("FlashFeatureManager@297e.getFeedPbFeaturesJson$2$1$1$3");
    }

    public static final void runFrameDrop(TaskRunnable task) {
        PerfEventSink2 sink = (PerfEventSink2) task.target;
        long j = task.startTime;
        Map<String, Object> map = (Map) task.payload;
        TraceSection.begin("PerfEvent@a4de.onFrameDrop$1L");
        // The frame-drop work runs inside FrameDropTask. This runnable only hands it to
        // PerfDispatcher within the trace section.
        PerfDispatcher.post(new FrameDropTask(sink, j, map));
        TraceSection.end("PerfEvent@a4de.onFrameDrop$1L");
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1 do nothing.
        switch (kind) {
            case 0:
                runFeedPbFeatures(this);
                break;
            case 1:
                runFrameDrop(this);
                break;
        }
    }

    @Override
    public String toString() {
        // Example: kind 1 yields "1_" followed by Object's default string.
        return kind + "_" + super.toString();
    }
}
