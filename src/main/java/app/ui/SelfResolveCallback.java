/*
 * Receives the image request's outcome for one self-resolve run and forwards it to the emitter.
 * Each callback first releases the latch, so the thread blocked in SelfResolveSubscriber.subscribe
 * can return. It then drops the result if the emitter is already disposed.
 */
package app.ui;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public final class SelfResolveCallback implements DownloadCallback {
    public final ResolveEmitter<AlbumAiContent> emitter;
    public final AlbumAiContent request;
    public final ValueBox<CountDownLatch> latchRef;

    public SelfResolveCallback(DownloadEmitter downloadEmitter, AlbumAiContent albumAiContent, ValueBox valueBox) {
        this.emitter = downloadEmitter;
        this.request = albumAiContent;
        this.latchRef = valueBox;
    }

    @Override
    public final void onCanceled() {
        SelfResolver.releaseLatch(latchRef);
        if (emitter.isDisposed()) {
            return;
        }
        RuntimeException runtimeException = new RuntimeException("AiSelfCRR resolve canceled");
        emitter.onError(runtimeException);
    }

    @Override
    public final void onFileResolved(File file) {
        SelfResolver.releaseLatch(latchRef);
        if (emitter.isDisposed()) {
            return;
        }
        if (file == null) {
            RuntimeException runtimeException = new RuntimeException("AiSelfCRR resolve null file");
            emitter.onError(runtimeException);
            return;
        }
        // Success copies the request with the file's absolute path. A null file is reported as an
        // error instead.
        emitter.onSuccess(AlbumAiContent.copyWith(request, 0, 0, 0, file.getAbsolutePath(), false, 0, 65407));
    }

    @Override
    public final void onFailed(Throwable th) {
        SelfResolver.releaseLatch(latchRef);
        if (emitter.isDisposed()) {
            return;
        }
        // A null cause is replaced by a generic resolve-failed exception.
        emitter.onError(th == null ? new RuntimeException("AiSelfCRR resolve failed") : th);
    }
}
