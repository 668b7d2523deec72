/*
 * Callback run with an EffectResult. It builds a render proxy segment from the original path, the
 * effect's output path and the processor config, wraps the segment in a new NLETrackSlot handed to
 * the first slot of the template's main track, and then reports the whole template model as ready.
 */
package app.ui;

import com.bytedance.ies.cutsame.source.model.ProcessorConfig;
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateSegmentInserter implements Function1 {
    public final TemplateSourceService service;
    public final NLETemplateModel model;
    public final String originalPath;
    public final ProcessorConfig processorConfig;
    public final TemplateListener listener;

    public TemplateSegmentInserter(TemplateSourceService service,
                                   NLETemplateModel model,
                                   String originalPath,
                                   ProcessorConfig processorConfig,
                                   TemplateListener listener) {
        super();
        this.service = service;
        this.model = model;
        this.originalPath = originalPath;
        this.processorConfig = processorConfig;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectResult result = (EffectResult) obj;
        NLERenderProxySegment segment =
                TemplateSourceService.buildRenderSegment(originalPath, result.path, processorConfig);
        // Requires the main track to have at least one slot, since index 0 is taken without a
        // check.
        NLETrackSlot slot = model.getMainTrack().LJIIZILJ().get(0);
        NLETrackSlot newSlot = new NLETrackSlot();
        newSlot.LJJIZ(segment);
        slot.LJJJIL(newSlot);
        // The listener is told only after the slot change, so it receives the updated model.
        listener.onNodeReady(model);
        return Unit.INSTANCE;
    }
}
