/*
 * Suspend lambda that shows a toast with a tick icon on the base fragment. Its text depends on two
 * feature flags. create returns a copy bound to the same context and fragment. invoke runs that
 * copy with Unit, and invokeSuspend does the work without ever suspending.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment$contentPreviewAbility$1$saveImage$3", f = "TakoBaseFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveImageSuccessCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final TakoBaseFragment fragment;

    public SaveImageSuccessCoroutine(Context context, TakoBaseFragment takoBaseFragment, Continuation<? super SaveImageSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.fragment = takoBaseFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveImageSuccessCoroutine saveImageSuccessCoroutine = new SaveImageSuccessCoroutine(this.context, this.fragment, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) saveImageSuccessCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created per invoke, so this object's label and result are not reused
        // between runs.
        return ((SaveImageSuccessCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opened here closes just before the return at the end of the method.
        TraceLogger.begin("TakoBaseFragment@5860.contentPreviewAbility$1$saveImage$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before any resource lookup, so no toast appears
        // for it.
        ResultKt.throwOnFailure(obj);
        Resources resources = this.context.getResources();
        int textRes;
        // The generation flag takes priority. If it is on, the text is akr. If it is off, the
        // reprint flag picks tg0 when on and ajf when off. For example, generation off and reprint
        // on gives tg0.
        if (MultiImageGenerationFlag.isEnabled()) {
            textRes = com.ss.android.ugc.tiktok.lite.R.string.akr;
        } else {
            textRes = ReprintFlag.isEnabled() ? com.ss.android.ugc.tiktok.lite.R.string.tg0 : com.ss.android.ugc.tiktok.lite.R.string.ajf;
        }
        String string = resources.getString(textRes);
        // The icon and attribute ids are boxed because showFragmentText takes Integer objects.
        BotToast.showFragmentText(this.fragment, string, Boxing.boxInt(com.ss.android.ugc.tiktok.lite.R.raw.icon_tick_circle_fill), Boxing.boxInt(com.ss.android.ugc.tiktok.lite.R.attr.a0r));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoBaseFragment@5860.contentPreviewAbility$1$saveImage$3");
        return unit;
    }
}
