/*
 * Shows a toast attached to a captured Fragment, as the body of a suspend lambda. Its text comes
 * from a fixed string resource resolved through a captured Context. invoke builds a fresh instance
 * through create and runs invokeSuspend with Unit. No null check is made, so both fields must be
 * non-null when it runs.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem$discardGenerationDialog$1$2$1$1$3", fileName = "MixStudioResultsBaseAssem.kt", lines = {}, methodName = "invokeSuspend")
public final class ShowDiscardGenerationToastAction extends SuspendLambda implements Function2 {
    public final Context context;
    public final Fragment fragment;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("MixStudioResultsBaseAssem@327b.discardGenerationDialog$1$2$1$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        ToastBuilder6 toast = new ToastBuilder6(this.fragment);
        // The string comes from the context's resources, while the toast is anchored to the
        // fragment.
        toast.setText(this.context.getString(R.string.hws));
        toast.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixStudioResultsBaseAssem@327b.discardGenerationDialog$1$2$1$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDiscardGenerationToastAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The arguments are passed as fragment then context, the reverse of the field order, to
        // match the constructor.
        return (Continuation<Unit>) (Continuation) new ShowDiscardGenerationToastAction(this.fragment, this.context, (Continuation) continuation);
    }

    public ShowDiscardGenerationToastAction(Fragment fragment2, Context context2, Continuation<? super ShowDiscardGenerationToastAction> continuation) {
        // The arity 2 matches the Function2 contract that invoke implements.
        super(2, (Continuation) continuation);
        this.fragment = fragment2;
        this.context = context2;
    }
}
