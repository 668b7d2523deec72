/*
 * Writes a bitmap to a file under a given directory and name inside a coroutine, returning whether
 * the write succeeded. create copies the bitmap, directory and file name into a new job, ignoring
 * the scope argument; invoke builds that job and runs its invokeSuspend at once. invokeSuspend
 * does the write with BitmapUtils.saveBitmapToSD and returns its Boolean without suspending, so
 * the write runs on the calling thread.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.common.utility.BitmapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

/**
 * saveViewToBitMap 内部 saved 对应的协程，将 Bitmap 写入本地文件
 */
@SuspendMetadata(c = "com.bytedance.android.live.effect.board.PCSBoardEffectService$saveViewToBitMap$2$saved$1", f = "PCSBoardEffectService.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToSdJob extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    // Directory the file is written into; paired with fileName at write time.
    public final String savePath;
    public final String fileName;

    public SaveBitmapToSdJob(Bitmap bitmap, String parentDir, String fileName, CoroutineContinuation<? super SaveBitmapToSdJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.bitmap = bitmap;
        this.savePath = parentDir;
        this.fileName = fileName;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object coroutineScope, CoroutineContinuation<?> continuation) {
        SaveBitmapToSdJob job = new SaveBitmapToSdJob(this.bitmap, this.savePath, this.fileName, (CoroutineContinuation) continuation);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) job;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        BaseContinuation actionFunc = (BaseContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation);
        return actionFunc.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PCSBoardEffectService@8a7a.saveViewToBitMap$2$saved$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Bitmap bmp = this.bitmap;
        String path = this.savePath;
        String name = this.fileName;
        // The returned Boolean is the coroutine's result; the dispatcher it runs on is chosen by
        // the caller.
        Boolean saved = BitmapUtils.saveBitmapToSD(bmp, path, name);
        TraceLogger.end("PCSBoardEffectService@8a7a.saveViewToBitMap$2$saved$1");
        return saved;
    }
}
