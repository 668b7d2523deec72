/*
 * Coroutine block that detaches a sub-thread download listener and logs the outcome under the
 * MEMORY_LEAK tag. When the task has download info with a non-zero id, it pauses that download
 * through the Downloader instance for the application and then removes the listener for the same
 * id. Otherwise it only logs an error showing the info. The caller's label starts every log
 * message, and both paths close the trace section and return Unit.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tiktok.tools.performance.util.DownloadTaskExtensionKt$safeSetSubThreadListener$1$1", f = "DownloadTaskExtension.kt", l = {}, m = "invokeSuspend")
public final class SafeSubThreadListenerTask extends SuspendBlock implements Function2 {
    public final String $label;
    public final IDownloadListener $listener;
    public final DownloadTask $task;

    public SafeSubThreadListenerTask(DownloadTask downloadTask, String str, IDownloadListener iDownloadListener, CoroutineContinuation<? super SafeSubThreadListenerTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$task = downloadTask;
        this.$label = str;
        this.$listener = iDownloadListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DownloadTaskExtensionKt@365.safeSetSubThreadListener$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // An id of 0 is handled like missing info: nothing is paused or removed. The download info
        // is read again on each use rather than being stored once.
        if (this.$task.getDownloadInfo() != null && this.$task.getDownloadInfo().getId() != 0) {
            // Pausing comes before removing the listener, and each step fetches the Downloader
            // instance separately using the application context.
            Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(AppContextProvider.getApplication()).pause(this.$task.getDownloadInfo().getId());
            Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(AppContextProvider.getApplication()).removeSubThreadListener(this.$task.getDownloadInfo().getId(), this.$listener);
            LogModule3 logModule3 = LogModule3.INSTANCE;
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append(this.$label);
            sb.append(" safeSubThreadListener: removeSubThreadListener");
            ToolsLog.info(logModule3, "MEMORY_LEAK", StringBuilderUtils.build(sb));
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("DownloadTaskExtensionKt@365.safeSetSubThreadListener$1$1");
            return unit;
        }
        // Reached when the info is null or its id is 0; the message appends the info object
        // itself, so a missing info prints as null.
        LogModule3 logModule32 = LogModule3.INSTANCE;
        StringBuilder sb2 = StringBuilderUtils.obtain();
        sb2.append(this.$label);
        sb2.append(" safeSubThreadListener: downloadInfo is ");
        sb2.append(this.$task.getDownloadInfo());
        ToolsLog.error(logModule32, "MEMORY_LEAK", StringBuilderUtils.build(sb2));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("DownloadTaskExtensionKt@365.safeSetSubThreadListener$1$1");
        return unit2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SafeSubThreadListenerTask) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // A new instance receives the same task, label and listener, so every run works on the
        // captured values.
        return new SafeSubThreadListenerTask(this.$task, this.$label, this.$listener, (CoroutineContinuation) continuation);
    }
}
