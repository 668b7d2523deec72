/*
 * Resume state for the companion's saveSticker suspend call. It keeps the exporter, the state
 * argument, the label and the resumed result, then calls saveSticker again with null arguments and
 * itself, so the call's progress lives in these fields.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.newexport.exportutils.AnnotationExportUtils$Companion", f = "AnnotationExportUtils.kt", l = 30, m = "saveSticker")
public final class SaveStickerContinuation extends SuspendContinuationImpl {
    public AnnotationManager exporter;
    public int label;
    public Object result;
    public Object stateParam;
    public final AnnotationExportCompanion companion;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AnnotationExportUtils$Companion@9867.saveSticker$1");
        this.result = value;
        // Setting the sign bit marks a resumption, so label 1 becomes 0x80000001 and saveSticker
        // can tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = companion.saveSticker(null, null, this);
        TraceLogger.end("AnnotationExportUtils$Companion@9867.saveSticker$1");
        return outcome;
    }

    public SaveStickerContinuation(AnnotationExportCompanion companion, CoroutineContinuation<? super SaveStickerContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.companion = companion;
    }
}
