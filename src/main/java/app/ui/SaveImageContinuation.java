/*
 * Runs a coroutine body that shows a text notice on the given fragment, built from a string
 * resource, an exclamation icon and a theme attribute. create builds a fresh copy bound to a new
 * continuation. invoke creates that copy and runs it with Unit. invokeSuspend does the work
 * without suspending, bracketed by trace calls under one fixed label.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment$saveImage$2", f = "TakoMultiImagePreviewFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveImageContinuation extends _0mlP implements Function2 {
    public final Context context;
    public final TakoMultiImagePreviewFragment fragment;

    // The 2 passed up is the function's arity, matching Function2.
    public SaveImageContinuation(Context context, TakoMultiImagePreviewFragment fragment, _03KS<? super SaveImageContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new SaveImageContinuation(this.context, this.fragment, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveImageContinuation) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoMultiImagePreviewFragment@d819.saveImage$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows any failure carried in the resumed result before the UI work starts.
        ResultUtils.throwOnFailure(obj);
        String result = this.context.getResources().getString(R.string.akq);
        // The icon and attribute resource ids are passed boxed as Integer.
        BotToast.showFragmentText(this.fragment, result, BoxingUtils.boxInt(R.raw.icon_exclamation_mark_circle_fill), BoxingUtils.boxInt(R.attr.a0r));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoMultiImagePreviewFragment@d819.saveImage$2");
        return unit;
    }
}
