/*
 * Suspend lambda that zips a draft's effect directory into the effect's zip file path. It rethrows
 * a failed incoming result and resolves the effect directory against the draft directory. It
 * returns null on success, or the ZipFailed error code when zipping reports false, so callers test
 * the result for null instead of catching an exception. Each invoke builds a fresh instance bound
 * to the same effect and item and runs it with Unit.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

/* compiled from: AMEDraftEffectExportLogic.kt */
@SuspendMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.newexport.effectlogic.AMEDraftEffectExportLogic$saveZip$2", f = "AMEDraftEffectExportLogic.kt", l = {}, m = "invokeSuspend")
public final class SaveDraftZipAction extends SuspendLambdaBase implements Function2 {
    public final UploadableMobileEffect2 effect;
    public final DraftEffectItem logic;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AMEDraftEffectExportLogic@8ac0.saveZip$2");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Null stands for success; only a false result from zipping sets an error.
        UIAnnotationErrorCode errorCode = null;
        String effectPath = DraftIconPathsKt.resolveEffectPath(logic.draftEffect.getDraft());
        if (!ZipUtils.zipDirectory(effect.zipFilePath, effectPath)) {
            errorCode = UIAnnotationErrorCode.UIAnnotationErrorCode_ZipFailed;
        }
        TraceLogger.end("AMEDraftEffectExportLogic@8ac0.saveZip$2");
        return errorCode;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SuspendInvoker) (Object) create(receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveDraftZipAction(UploadableMobileEffect2 effect, DraftEffectItem logic, CoroutineContinuation continuation) {
        super(2, continuation);
        this.effect = effect;
        this.logic = logic;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // The value argument is ignored; only the captured effect and item carry over to the new
        // continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SaveDraftZipAction(effect, logic, continuation);
    }
}
