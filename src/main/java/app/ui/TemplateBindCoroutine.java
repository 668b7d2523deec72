/*
 * Coroutine body that hands a rendered item to the adapter's render callback. It captures the
 * adapter, asset, view holder, position and bitmap. create copies these into a fresh instance for
 * each continuation, invoke builds that instance and runs it at once, and invokeSuspend makes the
 * single onRender call. The body has no suspension points, so it finishes in one step and returns
 * Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.choosemv.TemplateItemAdapter$onBindViewHolder$4$1$1", f = "TemplateItemAdapter.kt", l = {}, m = "invokeSuspend")
public final class TemplateBindCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap $bitmap;
    public final AssetItem $assetItem;
    public final RecyclerView.ViewHolder $holder;
    public final int $position;
    public final TemplateItemAdapter adapter;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the continuation differs between copies.
        return (Continuation<Unit>) (Continuation) new TemplateBindCoroutine(adapter, $assetItem, $holder, $position, $bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public TemplateBindCoroutine(TemplateItemAdapter templateItemAdapter, AssetItem assetItem, RecyclerView.ViewHolder viewHolder, int i, Bitmap bitmap, Continuation<? super TemplateBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = templateItemAdapter;
        this.$assetItem = assetItem;
        this.$holder = viewHolder;
        this.$position = i;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateItemAdapter@7302.onBindViewHolder$4$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before any callback runs.
        ResultUtils.throwOnFailure(obj);
        TemplateItemAdapter templateItemAdapter = this.adapter;
        TemplateRenderCallback templateRenderCallback = templateItemAdapter.renderCallback;
        AssetItem assetItem = this.$assetItem;
        // The holder must be a TemplateItemViewHolder2 or this cast throws ClassCastException. Its
        // cover view and progress are read when the body runs, not when the coroutine was built.
        TemplateItemViewHolder2 templateItemViewHolder2 = (TemplateItemViewHolder2) this.$holder;
        templateRenderCallback.onRender(assetItem, templateItemViewHolder2.getCoverView(), this.$position, templateItemViewHolder2.getProgressPercent(), this.$bitmap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TemplateItemAdapter@7302.onBindViewHolder$4$1$1");
        return unit;
    }
}
