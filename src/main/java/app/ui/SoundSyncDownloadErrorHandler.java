/*
 * Forwards a download failure to the callback's onError and resets no other state. invoke ignores
 * its first argument, stores the cause in a new instance and runs it at once, so each failure is
 * reported with its own cause while all of them share the callback.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.SoundSyncAssetDownloader$downloadData$2", f = "SoundSyncAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class SoundSyncDownloadErrorHandler extends SuspendLambda implements ThreeArgCallback {
    public Object cause;
    public final DownloadCallback6<MixAsset> callback;

    public SoundSyncDownloadErrorHandler(DownloadCallback6<MixAsset> callback, Continuation<? super SoundSyncDownloadErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SoundSyncAssetDownloader@f4a2.downloadData$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Throwable error = (Throwable) this.cause;
        // Only an Exception is passed through; a null cause or a non-Exception Throwable, such as
        // an Error, arrives as null.
        this.callback.onError(error instanceof Exception ? (Exception) error : null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SoundSyncAssetDownloader@f4a2.downloadData$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object cause, Object completion) {
        SoundSyncDownloadErrorHandler handler = new SoundSyncDownloadErrorHandler(this.callback, (Continuation) completion);
        handler.cause = cause;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
