/*
 * Follows one virtual sexual game inference task for its module. On subscription it stores the
 * handle under the task id in the module's pending map. On success or error it removes that entry,
 * deletes the cached frame file, records the elapsed time as the third duration part and sends a
 * report. Both outcomes send the report with the same arguments.
 */
package app.ui;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SexualInferCallback implements ResultObserver3 {
    public final VirtualSexualScreenshotModule module;
    public final long taskId;
    public final File cacheFile;
    public final DurationRecord timing;
    public final GameHostAiResult result;
    public final String scene;

    public SexualInferCallback(VirtualSexualScreenshotModule module, long taskId, LocalFile file, DurationRecord timing, GameHostAiResult result, String scene) {
        this.module = module;
        this.taskId = taskId;
        this.cacheFile = file;
        this.timing = timing;
        this.result = result;
        this.scene = scene;
    }

    @Override
    public void onSubscribe(SubscriptionHandle handle) {
        ((ConcurrentHashMap) this.module.pendingTasks).put(this.taskId, handle);
    }

    @Override
    public void onSuccess(Object value) {
        Map<String, Object> params = CommonParams6.params;
        File file = this.cacheFile;
        if (file != null) {
            // A failed delete is swallowed, so the map cleanup and the report still run.
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }
        }
        ((ConcurrentHashMap) this.module.pendingTasks).remove(Long.valueOf(this.taskId));
        DurationRecord durationRecord = this.timing;
        // This is measured from the record's start time, not from the end of the previous part.
        durationRecord.part3Duration = System.currentTimeMillis() - durationRecord.startTime;
        GameRecognitionReporter reporter = this.module.reporter;
        if (reporter != null) {
            reporter.report(this.timing, this.result, "virtual_sexual_game", this.scene, false);
        }
    }

    @Override
    public void onError(Throwable error) {
        // After logging, it cleans up and reports the same way as onSuccess.
        LiveLogger.e("GameSexualInferModuleTag", "report error.");
        ((ConcurrentHashMap) this.module.pendingTasks).remove(Long.valueOf(this.taskId));
        File file = this.cacheFile;
        if (file != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }
        }
        DurationRecord durationRecord = this.timing;
        durationRecord.part3Duration = System.currentTimeMillis() - durationRecord.startTime;
        GameRecognitionReporter reporter = this.module.reporter;
        if (reporter != null) {
            reporter.report(this.timing, this.result, "virtual_sexual_game", this.scene, false);
        }
    }
}
