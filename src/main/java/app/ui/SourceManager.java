/*
 * Fans each video frame out to sinks registered by engine type. Live core and render always
 * receive it. Pusher and RTC receive it, and a frame count is kept, only while pushing is enabled.
 * The frame also goes to preview when the core asks for it. Once release sets the flag, later
 * frames are dropped.
 */
package app.ui;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频帧源管理器，将帧分发给直播核心、渲染器、推流器和 RTC
 */
public final class SourceManager extends BaseMixManager {

    /**
     * Holds at most one sink per engine type; adding a sink for a type already present replaces
     * the old one.
     */
    public final Map<EngineType4, VideoSink> sinks = new HashMap<>(2);
    /**
     * Must be set before dispatchFrame, which dereferences it without a null check.
     */
    public SessionContext2 context;
    /**
     * Volatile so a release made on another thread stops later dispatches.
     */
    public volatile boolean released;
    public FrameStatsRecorder statsRecorder;
    public final VideoFrameStatics frameStatistics = new VideoFrameStatics(2000);

    @Override
    public void release() {
        released = true;
    }

    public void dispatchFrame(VideoFrame frame) {
        if (released) return;

        // 始终分发给直播核心和渲染器
        deliverFrame(EngineType4.TYPE_LIVECORE, frame);
        deliverFrame(EngineType4.TYPE_RENDER, frame);

        // 帧耗时统计
        if (statsRecorder != null) {
            // The duration record uses the frame's rotated width and height and is skipped when no
            // recorder is attached.
            statsRecorder.recordDuration(DurationType.DURATION_TYPE_PRE_ENCODE,
                    frame.getRotatedWidth(), frame.getRotatedHeight());
        }

        // 推流启用时分发给推流器和 RTC
        if (context.core.mPushBase.isPushEnabled()) {
            deliverFrame(EngineType4.TYPE_PUSHER, frame);
            deliverFrame(EngineType4.TYPE_RTC, frame);
            // Counts only frames sent while pushing is enabled.
            if (frameStatistics != null) frameStatistics.add();
        }

        // 预览
        if (context.core.shouldPreview()) {
            dispatchToPreview(frame, new Bundle());
        }
    }

    public void removeSink(EngineType4 type) {
        sinks.remove(type);
    }

    public void addSink(EngineType4 type, VideoSink sink) {
        sinks.put(type, sink);
    }

    public void deliverFrame(EngineType4 type, VideoFrame frame) {
        VideoSink sink = sinks.get(type);
        // Types without a registered sink are skipped without error.
        if (sink == null) return;
        sink.onFrameOnJava(frame);
    }
}
