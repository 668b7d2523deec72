/*
 * Bridges downloader callbacks for one PlayerPresenter task to an EpResDownloader. Each callback
 * first logs under the EPResDownloader tag, then forwards the task's taskId to the matching notify
 * method. Progress goes on as a whole percentage, success as the completed File, failure wrapped
 * in an Exception, and cancellation with the id alone.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public final class TaskDownloadListener extends AbsDownloadListener {

    public final PlayerPresenter task;

    public final EpResDownloader downloader;

    public TaskDownloadListener(PlayerPresenter task, EpResDownloader downloader) {
        this.task = task;
        this.downloader = downloader;
    }

    @Override
    public void onProgress(DownloadInfo info) {
        // A null info is ignored, so no progress reaches the downloader for that callback.
        if (info != null) {
            PlayerPresenter currentTask = this.task;
            EpResDownloader currentDownloader = this.downloader;
            // Percentage from bytes: 512 of 2048 gives 25.0, which the cast turns into 25. Because
            // this is float division, a zero total does not throw. A positive current count over
            // zero gives Infinity, cast to Integer.MAX_VALUE, and 0/0 gives NaN, cast to 0.
            float progress = (float) info.getCurBytes() / (float) info.getTotalBytes() * (float) 100;
            ToolsLog.error(LogTag2.DEFAULT,
                "EPResDownloader",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("Progress: ")
                        .append(currentTask.taskId)
                        .append(" - ")
                        .append((int) progress)
                        .append('%')
                )
            );
            currentDownloader.notifyProgress(currentTask.taskId, (int) progress);
        }
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        if (info != null) {

            String savePath;
            // With a null info, save path or name, the method returns without calling
            // notifySuccess, so the downloader gets no result from this success callback.
            if ((savePath = info.getSavePath()) != null) {
                String name;
                if ((name = info.getName()) == null) {
                    return;
                }

                // The completed file is the reported name resolved inside the save directory, and
                // its absolute path is logged.
                File completedFile = new LocalFile(savePath, name);
                ToolsLog.error(LogTag2.DEFAULT,
                    "EPResDownloader",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("Download completed: ")
                            .append(this.task.taskId)
                            .append(" -> ")
                            .append(completedFile.getAbsolutePath())
                    )
                );
                this.downloader.notifySuccess(this.task.taskId, completedFile);
            }
        }
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        String errorMessage;
        // Falls back to a fixed text when the exception or its message is null, so notifyFailed
        // always receives an Exception with a non-null message.
        if (e == null || (errorMessage = e.getErrorMessage()) == null) {
            errorMessage = "Download failed";
        }
        Exception exception = new Exception(errorMessage);
        ToolsLog.error(LogTag2.DEFAULT,
            "EPResDownloader",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("Download failed: ")
                    .append(this.task.taskId)
                    .append(" - ")
                    .append(exception.getMessage())
            )
        );
        this.downloader.notifyFailed(this.task.taskId, exception);
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        // Cancellation is logged and forwarded whatever info holds, including null.
        ToolsLog.error(LogTag2.DEFAULT,
            "EPResDownloader",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("Download canceled: ")
                    .append(this.task.taskId)
            )
        );
        this.downloader.notifyCanceled(this.task.taskId);
    }
}
