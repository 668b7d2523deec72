/*
 * A suspend lambda that restores the TTS panel after a dialog is dismissed. If the panel has a
 * task state with non-empty text, it stops stream reading, stops TTS, clears the playing flag and
 * hides the panel view. Otherwise it does nothing. create binds a fresh copy to the same panel,
 * and invoke runs it once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.ITTSService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent$afterDialogDismissRecoverAcion$1", f = "TTSPanelUIComponent.kt", l = {}, m = "invokeSuspend")
public final class TTSDialogDismissAction extends SuspendLambda implements Function2 {
    public final TTSPanelUIComponent panel;

    public TTSDialogDismissAction(TTSPanelUIComponent tTSPanelUIComponent, Continuation<? super TTSDialogDismissAction> continuation) {
        this.panel = tTSPanelUIComponent;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance bound to the same panel; obj is ignored.
        return (Continuation<Unit>) (Continuation) new TTSDialogDismissAction(this.panel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TTSDialogDismissAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTSPanelUIComponent@ceaf.afterDialogDismissRecoverAcion$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure; invoke passes Unit, which carries none.
        ResultKt.throwOnFailure(obj);
        // Both a null task state and empty text skip every step, so an idle panel is left
        // untouched.
        if (this.panel.ttsTaskState != null && StringParser.isNotEmpty(this.panel.ttsTaskState.text)) {
            ITTSService tTSService = this.panel.getTtsService();
            // Stream reading is stopped only when a TTS service is available; the remaining steps
            // run either way.
            if (tTSService != null) {
                tTSService.stopStreamReading();
            }
            // Playback is stopped and the playing flag cleared before the panel view is hidden.
            this.panel.stopTts();
            this.panel.setPlaying(false);
            this.panel.getPanelView().hide();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTSPanelUIComponent@ceaf.afterDialogDismissRecoverAcion$1");
        return unit;
    }
}
