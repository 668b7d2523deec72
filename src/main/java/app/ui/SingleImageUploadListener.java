/*
 * Tracks a single image upload and forwards its events to a three-argument callback of (event
 * code, image key, last progress). A progress event (1) stores its value in progressRef and passes
 * it on. A completion (6) passes the key, or an empty string, and an error (7) passes an empty
 * key; both send the last stored progress and close the uploader. When reportFlag is 1, these two
 * terminal events also report the elapsed whole seconds since startTime to AvatarStatsReporter,
 * together with a success flag. Codes 0 and 2 are only logged, and every other code is ignored.
 */
package app.ui;

import com.ss.bduploader.BDImageXInfo;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderListener;

import kotlin.Unit;

public final class SingleImageUploadListener implements BDImageXUploaderListener {
    public final ThreeArgCallback<Integer, String, Long, Unit> callback;
    public final ElapsedTime progressRef;
    public final int reportFlag;
    public final long startTime;
    public final BDImageXUploader uploader;

    public SingleImageUploadListener(ElapsedTime progressRef, ThreeArgCallback<? super Integer, ? super String, ? super Long, Unit> callback, BDImageXUploader uploader, int reportFlag, long startTime) {
        this.progressRef = progressRef;
        this.callback = (ThreeArgCallback<Integer, String, Long, Unit>) callback;
        this.uploader = uploader;
        this.reportFlag = reportFlag;
        this.startTime = startTime;
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public int imageXUploadCheckNetState(int what, int code) {
        LiveInteractServices.getInstance().context();
        try {
            return NetworkMonitor.INSTANCE.isConnected() ? 1 : 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public void onLog(int what, int code, String info) {
        Logger.logDebug("ImageUploadUtil", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("onLog what: ").append(what).append(" ,code: ").append(code).append(" ,info: ").append(info)));
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public void onNotify(int what, long progress, BDImageXInfo info) {
        if (what == 0) {
            Logger.logDebug("ImageUploadUtil", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload complete: ").append(info != null ? info.mImageTosKey : null)));
        } else if (what == 1) {
            Logger.logDebug("ImageUploadUtil", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload progress: ").append(progress)));
            // The progress value is kept in progressRef so that later completion or error
            // callbacks carry the last progress seen; if no progress event arrived, they carry
            // whatever value progressRef already held.
            this.progressRef.element = progress;
            this.callback.invoke(Integer.valueOf(what), "", Long.valueOf(this.progressRef.element));
        } else if (what != 2) {
            // Any code other than 0, 1, 2, 6 and 7 returns here without a callback.
            if (what != 6) {
                if (what != 7) {
                    return;
                }
                Logger.logError("ImageUploadUtil", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload single image fail: ").append(what)));
                // A failure sends an empty key, so callers should distinguish it by the code 7
                // rather than by the key alone.
                this.callback.invoke(Integer.valueOf(what), "", Long.valueOf(this.progressRef.element));
                this.uploader.close();
                if (this.reportFlag == 1) {
                    // Integer division truncates to whole seconds; with a startTime of 10000 and a
                    // current time of 12900, the elapsed value is 2.
                    int elapsedSeconds = (int) ((System.currentTimeMillis() - this.startTime) / 1000);
                    String errorMsg;
                    if (info == null || (errorMsg = info.mErrorMsg) == null) {
                        errorMsg = "";
                    }
                    // The event code 7 is passed as the error value, together with the error
                    // message or an empty string.
                    AvatarStatsReporter.reportUploadResult(elapsedSeconds, what, errorMsg, false);
                }
            } else {
                Logger.logDebug("ImageUploadUtil", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload single image complete: ").append(info != null ? info.mImageTosKey : null)));
                ThreeArgCallback<Integer, String, Long, Unit> callback = this.callback;
                Integer whatValue = Integer.valueOf(what);
                String imageKey = info != null ? info.mImageTosKey : null;
                // A completion without a key is still reported with code 6, so callers cannot rely
                // on the code alone to know whether a key exists.
                if (imageKey == null) {
                    imageKey = "";
                }
                callback.invoke(whatValue, imageKey, Long.valueOf(this.progressRef.element));
                this.uploader.close();
                if (this.reportFlag != 1) {
                    return;
                }
                // A success reports error value 0, an empty message and true, but only when
                // reportFlag is 1.
                AvatarStatsReporter.reportUploadResult((int) ((System.currentTimeMillis() - this.startTime) / 1000), 0, "", true);
            }
        } else {
            Logger.logDebug("ImageUploadUtil", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload fail: ").append(info != null ? info.mImageTosKey : null)));
        }
    }
}
