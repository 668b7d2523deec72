/*
 * Coroutine body for the suggest page that checks a picked photo, scales its bitmap down to the
 * width and height limits in the params when needed, shows a toast if the byte count is still over
 * the limit, and passes the bitmap to SuggestEmoteBitmapReplaceAction through the view model's
 * withState. It runs to completion in a single invokeSuspend call wrapped in a trace section.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(
   c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel$fetchLiveSubMediaModelBitmap$1$1",
   f = "SuggestEmotePageViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SuggestEmoteBitmapScaleCoroutine extends SuspendLambdaBase implements Function2 {
    public final IHostSubscription.Result.PhotoFile photoFile;

    public final IHostSubscription.Params params;

    public final SuggestEmotePageViewModel viewModel;

    public final SuggestEmoteListEmoteCellData emoteItem;

    public SuggestEmoteBitmapScaleCoroutine(IHostSubscription.Result.PhotoFile photoFile, IHostSubscription.Params params, SuggestEmotePageViewModel viewModel, SuggestEmoteListEmoteCellData emoteItem, CoroutineContinuation<? super SuggestEmoteBitmapScaleCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.photoFile = photoFile;
        this.params = params;
        this.viewModel = viewModel;
        this.emoteItem = emoteItem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // create builds a new instance with the same photo, params, view model and cell, bound to
        // the supplied continuation, and ignores the value argument.
        return (CoroutineContinuation) (new SuggestEmoteBitmapScaleCoroutine(this.photoFile, this.params, this.viewModel, this.emoteItem, (CoroutineContinuation) continuation));
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke creates that fresh instance and runs its body immediately, with Unit as the
        // resumed result.
        return ((SuggestEmoteBitmapScaleCoroutine) this.create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SuggestEmotePageViewModel@d5d7.fetchLiveSubMediaModelBitmap$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        final IHostSubscription.Result.PhotoFile photoFile = this.photoFile;
        // A missing photo or bitmap means no scaling, no toast and no state change, but Unit is
        // still returned.
        if (photoFile != null) {
            Bitmap bitmap = photoFile.bitmap;
            if (bitmap != null) {
                final IHostSubscription.Params params = this.params;
                final SuggestEmotePageViewModel vm = this.viewModel;
                final SuggestEmoteListEmoteCellData emoteItem = this.emoteItem;
                Bitmap scaledBitmap;
                // The bitmap is kept only when both sides fit; otherwise it becomes exactly
                // max_width by max_height, so 300x100 with limits of 150x150 yields a stretched
                // 150x150.
                if (bitmap.getWidth() <= params.max_width && bitmap.getHeight() <= params.max_height) {
                    scaledBitmap = bitmap;
                } else {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, params.max_width, params.max_height, true);
                }

                // An oversized result still reaches the view model, and the toast is the only
                // effect of this size check.
                if (scaledBitmap.getByteCount() > params.max_size) {
                    ToastUtils.showToast(com.ss.android.ugc.tiktok.lite.R.string.nrl);
                }

                vm.withState(new SuggestEmoteBitmapReplaceAction(emoteItem, scaledBitmap, vm));
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SuggestEmotePageViewModel@d5d7.fetchLiveSubMediaModelBitmap$1$1");
        return unit;
    }
}
