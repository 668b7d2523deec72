/*
 * Coroutine block that starts one downloader task for each DownloadConfig2 held by a
 * DownloadTaskImpl. For each config it builds a task from the owner's context using the config's
 * url, save path, mime type, file name and id, the owner's monitor scene, a progress interval of
 * 1000 and 3 retries. It then attaches a DownloadCallback5 for that config and calls download.
 * Results come back through those listeners into the owner's shared DownloadCallback, and an empty
 * config list starts nothing and still returns Unit.
 */
package app.ui;

import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.ugc.aweme.downloader.DownloadTaskImpl;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.downloader.DownloadTaskImpl$start$2$2", f = "DownloadTask.kt", l = {}, m = "invokeSuspend")
public final class StartDownloadsContinuation extends SuspendBlock implements Function2 {
    public final DownloadTaskImpl $task;

    public StartDownloadsContinuation(DownloadTaskImpl downloadTaskImpl, CoroutineContinuation<? super StartDownloadsContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$task = downloadTaskImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DownloadTaskImpl@fc86.start$2$2");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        DownloadTaskImpl downloadTaskImpl = this.$task;
        Iterator it = downloadTaskImpl.configs.iterator();
        while (it.hasNext()) {
            DownloadConfig2 downloadConfig2 = (DownloadConfig2) it.next();
            DownloadTask downloadTaskWith = DownloadManager4.with(this.$task.context);
            downloadTaskWith.url(downloadConfig2.url);
            downloadTaskWith.savePath(downloadConfig2.savePath);
            downloadTaskWith.mimeType(downloadConfig2.mimeType);
            downloadTaskWith.name(downloadConfig2.fileName());
            downloadTaskWith.monitorScene(this.$task.scene);
            downloadTaskWith.minProgressTimeMsInterval(1000);
            downloadTaskWith.retryCount(3);
            // A new listener for each config ties that file's events to its own config, which
            // DownloadCallback5 passes on to the shared callback.
            downloadTaskWith.mainThreadListener(new DownloadCallback5(this.$task, downloadConfig2));
            // The config id is sent as the task's extra string, so id 7 becomes "7".
            downloadTaskWith.extra(String.valueOf(downloadConfig2.id));
            downloadTaskWith.download();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DownloadTaskImpl@fc86.start$2$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartDownloadsContinuation) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new StartDownloadsContinuation(this.$task, (CoroutineContinuation) continuation);
    }
}
