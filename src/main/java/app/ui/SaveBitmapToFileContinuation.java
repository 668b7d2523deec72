/*
 * Writes a bitmap as a full-quality JPEG into the given file and hands the outcome to a waiting
 * _0nF1 continuation. On success it passes the file; if any step of the write throws, it deletes
 * the file and passes null. create copies the file, continuation and bitmap onto a new instance
 * and keeps the first argument in result; invoke builds that copy and runs it at once. The bitmap
 * is not recycled here.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._01ih;
import X._03KS;
import X._0mlP;
import X._0myo;
import X._0nF1;

@_0myo(c = "com.ss.android.ugc.aweme.search.detail.keyframe.util.SearchThumbImageLoadUtil$loadBitmapAndSaveToFile$2$1$onCompleted$1", f = "SearchThumbImageLoadUtil.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToFileContinuation extends _0mlP implements Function2 {

    public Object result;

    public final File file;

    public final _0nF1<File> continuation;

    public final Bitmap bitmap;

    public SaveBitmapToFileContinuation(File file, _0nF1<? super File> cancellableContinuation, Bitmap bitmap, _03KS<? super SaveBitmapToFileContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.file = file;
        this.continuation = (_0nF1<File>) cancellableContinuation;
        this.bitmap = bitmap;
    }

    @Override
    public final _03KS create(Object obj, _03KS continuation) {
        SaveBitmapToFileContinuation copy;
        copy = new SaveBitmapToFileContinuation(file, this.continuation, bitmap, continuation);
        copy.result = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToFileContinuation) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchThumbImageLoadUtil@484c.loadBitmapAndSaveToFile$2$1$onCompleted$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        _0nF1<File> cancellableContinuation = continuation;
        Object m5;
        try {
            // deleteOnExit registers the file for removal when the virtual machine exits, so the
            // file is temporary even when the save succeeds.
            file.deleteOnExit();
            // If the file already exists, createNewFile returns false without throwing, and the
            // write still goes ahead.
            file.createNewFile();
            Bitmap bitmap = this.bitmap;
            LocalFileOutputStream fileOutputStream = new LocalFileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Throwable t) {
                CloseableUtils.closeFinally(fileOutputStream, t);
                throw t;
            }
            CloseableUtils.closeFinally(fileOutputStream, null);
            _01ih.constructor_impl(file);
            cancellableContinuation.resumeWith(file);
            // m5 ends up as Unit on success or as a ResultFailure for any throwable, and that
            // value decides whether the cleanup below runs.
            m5 = Unit.INSTANCE;
            _01ih.constructor_impl(m5);
        } catch (Throwable e) {
            m5 = new ResultFailure(e);
            _01ih.constructor_impl(m5);
        }
        if (_01ih.exceptionOrNull_impl(m5) != null) {
            cancellableContinuation = continuation;
            File file = this.file;
            try {
                // A failing delete is caught, so the continuation below is still resumed with
                // null.
                _01ih.constructor_impl(Boolean.valueOf(file.delete()));
            } catch (Throwable e2) {
                _01ih.constructor_impl(new ResultFailure(e2));
            }
            _01ih.constructor_impl(null);
            cancellableContinuation.resumeWith(null);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("SearchThumbImageLoadUtil@484c.loadBitmapAndSaveToFile$2$1$onCompleted$1");
        return unit2;
    }
}
