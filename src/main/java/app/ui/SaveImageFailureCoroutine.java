/*
 * Suspend lambda that shows a toast with the akq string and an exclamation-mark icon on the base
 * fragment. create copies it with the same context and fragment. invoke runs a fresh copy with
 * Unit. invokeSuspend has no suspension point and finishes in one call.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment$contentPreviewAbility$1$saveImage$4", f = "TakoBaseFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveImageFailureCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final TakoBaseFragment fragment;

    public SaveImageFailureCoroutine(Context context, TakoBaseFragment takoBaseFragment, Continuation<? super SaveImageFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.fragment = takoBaseFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveImageFailureCoroutine saveImageFailureCoroutine = new SaveImageFailureCoroutine(this.context, this.fragment, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) saveImageFailureCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument goes to create, which ignores it. Only the continuation passed second
        // is kept.
        return ((SaveImageFailureCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end bracket the whole body so that the toast work shows up as one trace
        // section.
        TraceLogger.begin("TakoBaseFragment@5860.contentPreviewAbility$1$saveImage$4");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the toast is shown only on a successful
        // resume.
        ResultKt.throwOnFailure(obj);
        // The string comes from the context's resources, so the context has to be usable when this
        // runs, not only when it was created.
        String string = this.context.getResources().getString(com.ss.android.ugc.tiktok.lite.R.string.akq);
        // The icon and attribute ids are boxed because the toast helper takes them as Integer
        // objects.
        BotToast.showFragmentText(this.fragment, string, Boxing.boxInt(com.ss.android.ugc.tiktok.lite.R.raw.icon_exclamation_mark_circle_fill), Boxing.boxInt(com.ss.android.ugc.tiktok.lite.R.attr.a0r));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoBaseFragment@5860.contentPreviewAbility$1$saveImage$4");
        return unit;
    }
}
