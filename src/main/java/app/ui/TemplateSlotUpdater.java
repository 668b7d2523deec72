/*
 * Callback run with an EffectResult. It builds a render segment from the effect path with an empty
 * original path, makes the target slot last targetEndTime from its start, wraps the segment in a
 * new slot handed to that slot, and reports a node obtained from the slot to the listener.
 */
package app.ui;

import com.bytedance.ies.cutsame.source.model.ProcessorConfig;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateSlotUpdater implements Function1 {
    public final NLETrackSlot slot;
    public final TemplateListener listener;
    public final TemplateSourceService service;
    public final ProcessorConfig config;
    public final long targetEndTime;

    public TemplateSlotUpdater(NLETrackSlot slot,
                               SegmentLoadListener listener,
                               TemplateSourceService service,
                               ProcessorConfig config,
                               long targetEndTime) {
        super();
        this.slot = slot;
        this.listener = listener;
        this.service = service;
        this.config = config;
        this.targetEndTime = targetEndTime;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectResult result = (EffectResult) obj;
        NLETrackSlot newSlot = new NLETrackSlot();
        newSlot.LJJIZ(
                TemplateSourceService.buildRenderSegment("", result.path, config)
        );
        // targetEndTime is used as a length from the start, e.g. start 2000 and targetEndTime 3000
        // give end 5000.
        slot.setEndTime(slot.getStartTime() + targetEndTime);
        slot.LJJJIL(newSlot);
        // The listener is a SegmentLoadListener, so this counts toward the shared ready total
        // across segments.
        listener.onNodeReady(slot.LJJIFFI());
        return Unit.INSTANCE;
    }
}
