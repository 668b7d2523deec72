/*
 * A Kotlin coroutine block in SuspendBlock form that, when run, shows a toast from the given
 * fragment with a fixed string resource, a raw icon resource and an attribute resource, then
 * completes with Unit. invoke creates a fresh instance bound to the caller's continuation and runs
 * its invokeSuspend at once. The body has no suspension point, so it finishes in that single call
 * inside a named trace section.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(f = "TakoMultiImagePreviewFragment.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment$saveImage$5")
public final class SaveImageTask extends SuspendBlock implements Function2 {
    public final Context context;
    public final TakoMultiImagePreviewFragment fragment;

    public SaveImageTask(Context context, TakoMultiImagePreviewFragment takoMultiImagePreviewFragment, SuspendContinuation<? super SaveImageTask> continuation) {
        // Arity 2 matches Function2: invoke takes one argument plus the continuation.
        super(2, (SuspendContinuation) continuation);
        this.context = context;
        this.fragment = takoMultiImagePreviewFragment;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Each call builds a new instance bound to the given continuation and carrying the same
        // context and fragment, so one block can be started more than once. The first argument is
        // not kept.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new SaveImageTask(this.context, this.fragment, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is the caller's continuation, and the fresh instance is resumed with Unit.
        return ((SaveImageTask) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("TakoMultiImagePreviewFragment@d819.saveImage$5");
        SuspendIntrinsics.getSuspendedMarker();
        // If the resume value carries a failure, it is thrown here, before any toast appears.
        ResultUtils.throwOnFailure(obj);
        // The string is resolved from the stored context, not the fragment, at the moment the
        // block runs.
        String string = this.context.getResources().getString(R.string.akq);
        BotToast.showToast(this.fragment, string, BoxingUtils.boxInt(R.raw.icon_exclamation_mark_circle_fill), BoxingUtils.boxInt(R.attr.a0r));
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("TakoMultiImagePreviewFragment@d819.saveImage$5");
        // The block always returns Unit here rather than the suspended marker, so the caller never
        // has to wait for a later resume.
        return unit;
    }
}
