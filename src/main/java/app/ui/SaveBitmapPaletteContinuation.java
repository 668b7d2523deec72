/*
 * Runs as a two-argument suspend lambda over one Bitmap and returns the Pair from
 * DominantColorPalette.analyzeBitmap. An Exception thrown by the analysis is caught and replaced
 * by a pair of two equal fallback colors, so the body still returns a pair. invoke makes a fresh
 * copy through create and runs the single step at once.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Works out the bitmap's color pair, falling back to black on failure.
@DebugMetadata(c = "com.ss.android.ugc.aweme.photo.AsyncPhotoSaver$saveBitmap$1$1", f = "AsyncPhotoSaver.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapPaletteContinuation
extends SuspendLambda
implements Function2 {
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AsyncPhotoSaver@c9cc.saveBitmap$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        Pair pair;
        try {
            pair = new DominantColorPalette().analyzeBitmap(this.bitmap);
        }
        catch (Exception exception) {
            // Both elements are boxed because Pair holds objects, and both get the same value, so
            // the caller sees one color twice.
            Integer first = BoxingUtils.boxInt(-16777216);
            Integer second = BoxingUtils.boxInt(-16777216);
            pair = new Pair<>(first, second);
        }
        TraceLogger.end("AsyncPhotoSaver@c9cc.saveBitmap$1$1");
        return pair;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveBitmapPaletteContinuation)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveBitmapPaletteContinuation(Bitmap bitmap, Continuation continuation) {
        this.bitmap = bitmap;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new SaveBitmapPaletteContinuation(this.bitmap, continuation);
    }
}
