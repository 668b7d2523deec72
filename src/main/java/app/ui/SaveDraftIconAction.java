/*
 * Suspend lambda that copies a draft's default icon into the effect's icon file path. Its body
 * never suspends: it rethrows a failed incoming result, resolves the icon path (or the default
 * icon path when the icon path is empty) against the draft directory, copies the file and returns
 * Unit between begin and end trace markers. Each invoke builds a fresh instance bound to the same
 * effect and item and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

/* compiled from: AMEDraftEffectExportLogic.kt */
@SuspendMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.newexport.effectlogic.AMEDraftEffectExportLogic$saveIcon$2", f = "AMEDraftEffectExportLogic.kt", l = {}, m = "invokeSuspend")
public final class SaveDraftIconAction extends SuspendLambdaBase implements Function2 {
    public final UploadableMobileEffect2 effect;
    public final DraftEffectItem logic;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AMEDraftEffectExportLogic@8ac0.saveIcon$2");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The copy reads from the draft's resolved icon and writes to the export icon path held by
        // the effect.
        FileExtensions.copyFile(new LocalFile(DraftIconPathsKt.resolveDefaultIconPath(logic.draftEffect.getDraft())), new LocalFile(effect.iconFilePath), false, 6);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AMEDraftEffectExportLogic@8ac0.saveIcon$2");
        return unit;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SuspendInvoker) (Object) create(receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveDraftIconAction(UploadableMobileEffect2 effect, DraftEffectItem logic, CoroutineContinuation continuation) {
        super(2, continuation);
        this.logic = logic;
        this.effect = effect;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // The value argument is ignored; only the captured effect and item carry over to the new
        // continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SaveDraftIconAction(effect, logic, continuation);
    }
}
