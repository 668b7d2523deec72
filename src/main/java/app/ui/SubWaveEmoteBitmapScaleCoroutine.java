/*
 * Coroutine body that takes a picked photo, shrinks its bitmap to the size limits in the params
 * when it is too large, shows a toast when the result still exceeds the byte limit, and hands the
 * bitmap to the view model through EmoteContextReplaceAction. It never suspends: the whole body
 * runs in one invokeSuspend call between a trace begin and end.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(
   c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel$fetchLiveSubMediaModelBitmap$1$1",
   f = "SubWaveEmotePageViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SubWaveEmoteBitmapScaleCoroutine extends SuspendLambdaBase implements Function2 {
    public final IHostSubscription.Result.PhotoFile photoFile;

    public final IHostSubscription.Params params;

    public final SubWaveEmotePageViewModel viewModel;

    public final SubWaveEmoteCellData emote;

    public final Context context;

    public SubWaveEmoteBitmapScaleCoroutine(
            IHostSubscription.Result.PhotoFile photoFile,
            IHostSubscription.Params params,
            SubWaveEmotePageViewModel viewModel,
            SubWaveEmoteCellData emote,
            Context context,
            CoroutineContinuation<? super SubWaveEmoteBitmapScaleCoroutine> continuation
    ) {
        super(2, (CoroutineContinuation) continuation);
        this.photoFile = photoFile;
        this.params = params;
        this.viewModel = viewModel;
        this.emote = emote;
        this.context = context;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // create copies the captured photo, params, view model, cell and context into a new
        // instance bound to the given continuation, and the value argument is not used.
        return (CoroutineContinuation) (new SubWaveEmoteBitmapScaleCoroutine(this.photoFile, this.params, this.viewModel, this.emote, this.context, (CoroutineContinuation) continuation));
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke builds a fresh instance and runs it at once, with Unit as the resumed result.
        return ((SubWaveEmoteBitmapScaleCoroutine) this.create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SubWaveEmotePageViewModel@2b86.fetchLiveSubMediaModelBitmap$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        IHostSubscription.Result.PhotoFile file = this.photoFile;
        // A null photo file, or a photo without a bitmap, ends the coroutine with Unit and no
        // state change.
        if (file != null) {
            Bitmap input = file.bitmap;
            if (input != null) {
                IHostSubscription.Params params = this.params;
                SubWaveEmotePageViewModel vm = this.viewModel;
                SubWaveEmoteCellData emote = this.emote;
                final Context context = this.context;
                Bitmap scaledBitmap;
                // Either side over its limit triggers scaling to exactly max_width by max_height,
                // so the aspect ratio is not kept: 800x600 with limits of 200x200 becomes 200x200.
                if (input.getWidth() > params.max_width || input.getHeight() > params.max_height) {
                    scaledBitmap = Bitmap.createScaledBitmap(input, params.max_width, params.max_height, true);
                } else {
                    scaledBitmap = input;
                }

                // The toast does not stop the update, and an oversized bitmap is still applied.
                // getByteCount counts pixel memory, so 200x200 at 4 bytes per pixel gives 160000.
                if (scaledBitmap.getByteCount() > params.max_size) {
                    ToastUtils.showToast(com.ss.android.ugc.tiktok.lite.R.string.nrl);
                }

                vm.withState(new EmoteContextReplaceAction(emote, scaledBitmap, vm, context));
            }
        }

        Unit returnValue = Unit.INSTANCE;
        TraceLogger.end("SubWaveEmotePageViewModel@2b86.fetchLiveSubMediaModelBitmap$1$1");
        return returnValue;
    }
}
