/*
 * Stateless download callback that forwards start, progress, success and error reports as
 * DownloadEvent values on a channel, keyed only by the URL it was built with. Success and error
 * send their event and then release the channel. Errors are also written to the error log with the
 * exception.
 */
package app.ui;

public final class SimpleDownloadCallback extends StubEventReporter {

    public final EventProducerScope<DownloadEvent> channel;
    public final String url;

    public SimpleDownloadCallback(String url, EventProducerScope<DownloadEvent> channel) {
        this.channel = channel;
        this.url = url;
    }

    @Override
    public final void reportStart() {
        // The last argument is the default-parameter mask of the event constructor.
        this.channel.send(new DownloadEvent(DownloadStatus.ON_START, 0, null, null, null, 0L, 62));
    }

    @Override
    public final void reportSuccess(String taskId, String filePath) {
        this.channel.send(new DownloadEvent(DownloadStatus.ON_SUCCESS, 100, filePath, null, null, 0L, 56));
        CallbackCleanup.release(this.channel);
    }

    @Override
    public final void reportProgress(int progress, long downloadedSize, long fileSize) {
        this.channel.send(new DownloadEvent(DownloadStatus.ON_PROGRESS, progress, null, null, null, 0L, 60));
    }

    @Override
    public final void reportError(Exception exception, Integer errorCode, String subtaskName) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // subtaskName is followed directly by "url: " with nothing between, so "net" and URL U
        // give "neturl: U".
        builder.append(subtaskName).append("url: ").append(this.url);
        String errorMsg = StringBuilderUtils.build(builder);
        // Unlike the progress-tracking callback, the failure event always reports progress 0.
        this.channel.send(new DownloadEvent(DownloadStatus.ON_FAIL, 0, null, errorCode, errorMsg, 0L, 38));
        String tag = DownloadLogConfig.tag;
        StringBuilder logBuilder = StringBuilderUtils.newBuilder();
        // The exception is appended as an object, so a null one prints as "null" and a non-null
        // one uses its toString.
        logBuilder.append("onFailed: ").append(errorMsg).append(", exception: ").append(exception);
        String message = StringBuilderUtils.build(logBuilder);
        ToolsLog.error(tag, "CreationDownloadListTask", message);
        // Released only after both the event and the log line are sent.
        CallbackCleanup.release(this.channel);
    }
}
