/*
 * Coroutine body run when finishing a scenery edit fails. It closes the performance-tracking edit
 * segment, shows an error toast and clears the saving state through the view model's scenery
 * ability. create builds a fresh instance bound to the same view model and continuation, and
 * invoke chains create into invokeSuspend, so each run starts from a new object. The body has no
 * suspension points and runs straight through between the trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel$doneScenery$1$3$1",
        f = "SceneryApplyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SceneryDoneErrorCoroutine extends SuspendLambda implements Function2 {

    public final SceneryApplyViewModel viewModel;

    public SceneryDoneErrorCoroutine(SceneryApplyViewModel viewModel, Continuation<? super SceneryDoneErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SceneryDoneErrorCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj0) {
        return ((SceneryDoneErrorCoroutine) create(obj, (Continuation) obj0)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SceneryApplyViewModel@a4ab.doneScenery$1$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        BoardPerformanceTracker.endEditSegment();
        // The edit is closed with the same "upsert_item" label before the toast, so tracking ends
        // even though the operation failed.
        BoardPerformanceTracker.finishEdit("upsert_item");
        viewModel.getClass();
        ToastParams toastParams = new ToastParams();
        toastParams.textRes = com.ss.android.ugc.tiktok.lite.R.string.umk;
        toastParams.eventTag = "ttlive_boards_live_createBoard_generalErrorToast";
        toastParams.error = true;
        ToastUtils.show(toastParams);
        // Clearing the flag matches the success coroutine; without it the saving state would stay
        // set after an error.
        viewModel.sceneryAbility.setSaving(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SceneryApplyViewModel@a4ab.doneScenery$1$3$1");
        return unit;
    }
}
