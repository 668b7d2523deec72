/*
 * Per-segment listener that folds many segment loads into one parent listener. All segments share
 * the ready counter, finished flag and last-progress value through ValueRef. The parent therefore
 * sees only the first error, gets progress that never goes backward or above 100 and stops after
 * that error, and gets the whole model once the ready count reaches maxSegments. Every error and
 * ready event is also reported per segment through onSegmentEvent.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SegmentLoadListener extends BaseTemplateListener {
    public final ValueRef<AtomicInteger> counter;
    public final int maxSegments;
    public final BaseTemplateListener listener;
    public final NLEModel model;
    public final String segmentId;
    public final ValueRef<AtomicBoolean> finished;
    public final ValueRef<AtomicInteger> lastProgress;

    public SegmentLoadListener(ValueRef<AtomicInteger> counter,
                               int maxSegments,
                               BaseTemplateListener listener,
                               NLEModel model,
                               String segmentId,
                               ValueRef<AtomicBoolean> finished,
                               ValueRef<AtomicInteger> lastProgress) {
        super();
        this.counter = counter;
        this.maxSegments = maxSegments;
        this.listener = listener;
        this.model = model;
        this.segmentId = segmentId;
        this.finished = finished;
        this.lastProgress = lastProgress;
    }

    @Override
    public final void onError(int code, String message) {
        if (!finished.element.get()) {
            listener.onError(code, message);
            finished.element.set(true);
        }
        // Sent even after the first error, so every failing segment is reported.
        listener.onSegmentEvent(code, segmentId, message, false);
    }

    @Override
    public final void onProgress(int progress) {
        if (finished.element.get()) {
            return;
        }
        // Progress only rises and is capped: last 40 with incoming 35 gives 40, and incoming 120
        // gives 100.
        int max = Math.max(progress, lastProgress.element.get());
        int clamped = Math.min(100, max);
        lastProgress.element.set(clamped);
        listener.onProgress(clamped);
    }

    @Override
    public final void onNodeReady(NLETimeSpaceNode node) {
        AtomicInteger cnt = counter.element;
        // getAndIncrement returns the old count, so adding 1 gives this segment's position: with
        // maxSegments 3, the third ready node (old count 2) triggers the parent.
        int ready = cnt.getAndIncrement() + 1;
        if (ready >= maxSegments) {
            // The parent receives the full model, not the single segment node.
            listener.onNodeReady(model);
        }
        listener.onSegmentEvent(0, segmentId, "", true);
    }
}
