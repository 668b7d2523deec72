/*
 * Observable source that emits the path of a live/sticker folder inside the host's cache
 * directory, creating it when needed. It emits an empty string instead when the context, cache
 * directory or folder is unavailable. It emits a single value and never calls onComplete.
 */
package app.ui;

import android.content.Context;

import java.io.File;

public final class StickerDirSubscriber<T> implements ObservableSource {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final StickerDirSubscriber INSTANCE = new StickerDirSubscriber<>();

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        File cacheDirectory;
        TraceLogger.begin("StickerMessageQueueRender@15fb.<init>$1");
        String str = "";
        Context hostContext = DisplayUtils3.getHostContext();
        if (hostContext != null && (cacheDirectory = FileUtils2.getCacheDirectory(hostContext)) != null) {
            // Builds <cache>/live/sticker with the platform separator.
            String path = StringBuilderUtils.release(StringBuilderUtils.acquire().append(cacheDirectory.getAbsolutePath()).append(File.separator).append("live").append(File.separator).append("sticker"));
            LocalFile localFile = new LocalFile(path);
            // An empty path is emitted when the directory can't be created.
            if ((localFile.exists() || localFile.mkdirs()) && path != null) {
                str = path;
            }
        }
        observableEmitter.onNext(str);
        TraceLogger.end("StickerMessageQueueRender@15fb.<init>$1");
    }
}
