/*
 * Ends one scene's marks and hands each of its keys to the matching monitor. Jarvis.LIZIZ decides
 * the path: when it is null or its isAppLogDeliver is true, binder, lock, message and sampling
 * data go to each monitor's collect, and memory and CPU end work is posted to the interval
 * monitors' handler. Otherwise one new session id groups a flushPart call for each key, and
 * afterwards the report listener is told the sample count, start time and session id. Each key
 * pairs a mark taken from the scene with the matching mark in the MarkSnapshot.
 */
package app.ui;

import Y.ARunnableS60S0300000_20;

import com.bytedance.jarvis.base.monitor.BaseMonitor;
import com.bytedance.jarvis.core.Jarvis;
import com.bytedance.jarvis.core.config.PackedMonitorConfig;
import com.bytedance.jarvis.trace.binder.BinderMonitor;
import com.bytedance.jarvis.trace.lock.LockMonitor;
import com.bytedance.jarvis.trace.message.MessageMonitor;
import com.bytedance.jarvis.trace.stack.SamplingMonitor;

import org.json.JSONObject;

public final class SceneFlushTask implements Runnable {
    /**
     * Source of the keys to flush and of the marks that are ended.
     */
    public final PerfMonitorBase scene;
    /**
     * Supplies the counterpart marks passed beside the scene's marks.
     */
    public final MarkSnapshot markSnapshot;
    /**
     * Passed on as the scene number inside every params object.
     */
    public final int markCount;
    public final long timestamp;
    /**
     * Used only on the collect path, forwarded to each MarkEndTask.
     */
    public final int slot;

    public SceneFlushTask(PerfMonitorBase scene, MarkSnapshot dataHub, int sceneNumber, long timestamp, int position) {
        this.scene = scene;
        this.markSnapshot = dataHub;
        this.markCount = sceneNumber;
        this.timestamp = timestamp;
        this.slot = position;
    }

    @Override
    public void run() {
        PerfMonitorBase sceneMonitor = scene;
        MarkSnapshot dataHub = markSnapshot;
        int sceneNumber = markCount;
        long timestamp = this.timestamp;
        int position = slot;
        TraceLogger.begin("SceneMonitor@e338.stopInternal$1L");
        PackedMonitorConfig config = Jarvis.LIZIZ;
        // A missing config falls back to the collect path.
        if (config == null || config.isAppLogDeliver()) {
            for (String name : sceneMonitor.keys) {
                // Both values are computed for every key, even keys that match no branch;
                // canDeliver is used only by the memory and CPU tasks.
                JSONObject buildExtra = sceneMonitor.buildExtra(name);
                boolean canDeliver = sceneMonitor.acceptKey(name);
                // A branch continues only when its mark exists. When the mark is null, control
                // falls through checks that cannot match, so the key is skipped:
                // "cprf_jarvis_lock" with a null lockMark collects nothing.
                if ("cprf_jarvis_binder".equals(name)) {
                    PerfMark binderScene = sceneMonitor.marks.binderMark;
                    if (binderScene != null) {
                        BinderCollectParams params = new BinderCollectParams(timestamp, sceneNumber, buildExtra);
                        BinderMonitor.INSTANCE.collect(binderScene, dataHub.binderMark, params);
                        continue;
                    }
                }
                if ("cprf_jarvis_lock".equals(name)) {
                    PerfMark lockMark = sceneMonitor.marks.lockMark;
                    if (lockMark != null) {
                        LockCollectParams lockParams = new LockCollectParams(timestamp, sceneNumber, buildExtra);
                        LockMonitor.INSTANCE.collect(lockMark, dataHub.lockMark, lockParams);
                        continue;
                    }
                }
                if ("cprf_jarvis_memory".equals(name)) {
                    TimestampMark memMark = sceneMonitor.marks.memoryMark;
                    if (memMark != null) {
                        MemoryCollectParams memoryParams = new MemoryCollectParams(timestamp, sceneNumber, buildExtra);
                        // Memory and CPU end work runs on the shared PerfIntervalMonitor handler,
                        // not inline, and is skipped when the monitor is closed; continue runs in
                        // both cases.
                        PerfIntervalMonitor perfMark = MemoryScene.INSTANCE;
                        if (perfMark.isOpen()) {
                            ViewUtils5.post(PerfIntervalMonitor.handler, new MarkEndTask(perfMark, memMark, position, canDeliver, perfMark, memoryParams));
                        }
                        continue;
                    }
                }
                if ("cprf_jarvis_cpu".equals(name)) {
                    TimestampMark cpuMark = sceneMonitor.marks.cpuMark;
                    if (cpuMark != null) {
                        CpuCollectParams cpuParams = new CpuCollectParams(timestamp, sceneNumber, buildExtra);
                        PerfIntervalMonitor perfMark = CpuScene.INSTANCE;
                        if (perfMark.isOpen()) {
                            ViewUtils5.post(PerfIntervalMonitor.handler, new MarkEndTask(perfMark, cpuMark, position, canDeliver, perfMark, cpuParams));
                        }
                        continue;
                    }
                }
                if ("cprf_jarvis_main_looper_message".equals(name)) {
                    PerfMark messageMark = sceneMonitor.marks.messageMark;
                    if (messageMark != null) {
                        MessageCollectParams messageParams = new MessageCollectParams(timestamp, sceneNumber, buildExtra);
                        MessageMonitor.INSTANCE.collect(messageMark, dataHub.messageMark, messageParams);
                        continue;
                    }
                }
                // This is the last branch, so no continue is needed.
                if ("cprf_jarvis_sampling".equals(name)) {
                    PerfMark samplingMark = sceneMonitor.marks.samplingMark;
                    if (samplingMark != null) {
                        SamplingCollectParams samplingParams = new SamplingCollectParams(timestamp, sceneNumber, buildExtra);
                        SamplingMonitor.INSTANCE.collect(samplingMark, dataHub.samplingMark, samplingParams);
                    }
                }
            }
        } else {
            // One fresh id per run ties every part flushed below to the final report.
            String sessionId = SessionUtils.newSessionId();
            for (String key : sceneMonitor.keys) {
                sceneMonitor.acceptKey(key);
                if ("cprf_jarvis_binder".equals(key)) {
                    PerfMark binderPerfScene = sceneMonitor.marks.binderMark;
                    if (binderPerfScene != null) {
                        // Binder, lock and message parts are flushed with a null payload; only
                        // sampling builds one.
                        BinderMonitor.INSTANCE.flushPart(sessionId, null, binderPerfScene, dataHub.binderMark);
                        continue;
                    }
                }
                if ("cprf_jarvis_lock".equals(key)) {
                    PerfMark lockPerfScene = sceneMonitor.marks.lockMark;
                    if (lockPerfScene != null) {
                        LockMonitor.INSTANCE.flushPart(sessionId, null, lockPerfScene, dataHub.lockMark);
                        continue;
                    }
                }
                if ("cprf_jarvis_memory".equals(key)) {
                    TimestampMark memScene = sceneMonitor.marks.memoryMark;
                    if (memScene != null) {
                        BaseMonitor timeScene = MemoryScene.INSTANCE;
                        MemoryFlushParams memFlushModel = new MemoryFlushParams(sceneNumber, timestamp, sessionId);
                        if (timeScene.isOpen()) {
                            ViewUtils5.post(PerfIntervalMonitor.handler, new ARunnableS60S0300000_20(timeScene, memScene, memFlushModel, 3));
                        }
                        continue;
                    }
                }
                if ("cprf_jarvis_cpu".equals(key)) {
                    TimestampMark cpuScene = sceneMonitor.marks.cpuMark;
                    if (cpuScene != null) {
                        BaseMonitor timeScene = CpuScene.INSTANCE;
                        CpuFlushParams cpuFlushModel = new CpuFlushParams(sceneNumber, timestamp, sessionId);
                        if (timeScene.isOpen()) {
                            ViewUtils5.post(PerfIntervalMonitor.handler, new ARunnableS60S0300000_20(timeScene, cpuScene, cpuFlushModel, 3));
                        }
                        continue;
                    }
                }
                if ("cprf_jarvis_main_looper_message".equals(key)) {
                    PerfMark messagePerfScene = sceneMonitor.marks.messageMark;
                    if (messagePerfScene != null) {
                        MessageMonitor.INSTANCE.flushPart(sessionId, null, messagePerfScene, dataHub.messageMark);
                        continue;
                    }
                }
                if ("cprf_jarvis_sampling".equals(key)) {
                    PerfMark samplingPerfScene = sceneMonitor.marks.samplingMark;
                    if (samplingPerfScene != null) {
                        // The sample count is passed as the duration, together with lastStartTime
                        // and this key's extra data, to build the sampling payload; that payload
                        // is then stringified and flushed.
                        int duration = sceneMonitor.getSampleCount();
                        JSONObject payload = SessionUtils.buildSample(sceneMonitor.lastStartTime, duration, sceneMonitor.buildExtra(key));
                        String sampleString = ViewUtils5.toStr(payload);
                        SamplingMonitor.INSTANCE.flushPart(sessionId, sampleString, sceneMonitor.marks.samplingMark, dataHub.samplingMark);
                    }
                }
            }
            // This runs once per run after the loop, even when no key matched; without a listener,
            // nothing is reported.
            int sampleCount = sceneMonitor.getSampleCount();
            long startTime = sceneMonitor.lastStartTime;
            ReportListener reportListener = SessionUtils.reportListener;
            if (reportListener != null) {
                reportListener.onReport(sampleCount, startTime, sessionId);
            }
        }
        // Closes the trace section opened above under the same label.
        TraceLogger.end("SceneMonitor@e338.stopInternal$1L");
    }
}
