/*
 * Receives native voice-change stream updates and passes them on to the stream's status callback.
 * First it shifts the reported time by the offset of the clip whose output path matches the
 * working path. Then, if the handle matches the current task's handle, it stores the task id and
 * status text on that task. statusFilter decides whether the callback gets status 8 or the native
 * status. The task and the callback are both read from the shared stream.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ttve.nativePort.OnTEAudioStreamVCDataReceivedListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 音频变声流数据回调.
 */
public final class TeAudioDataListener implements OnTEAudioStreamVCDataReceivedListener {

    /**
     * Optional predicate on the native status. When it is null or returns false, the native status
     * is forwarded unchanged.
     */
    public Function1<? super Integer, Boolean> statusFilter;

    public final VoiceStream stream;


    public TeAudioDataListener(VoiceStream stream) {
        this.stream = stream;
    }

    @Override
    public final void onDataReceived(long handle, int status, String taskId, int statusCode, String statusText, String workingPath, long currentDownloadTimeMs, String outputPath, long totalDownloadTimeMs) {
        long finalCurrentDownloadTimeMs = currentDownloadTimeMs;
        // A null or empty working path leaves the reported time unadjusted.
        if (!TextUtils.isEmpty(workingPath) && workingPath != null) {
            VoiceChangeParams localTask = stream.currentTask;

            if (localTask != null) {
                List<Long> localStartTimes = localTask.startTimes;
                List<Long> localTimeClipStarts = localTask.timeClipStarts;
                // Holds the position of the working path in the task's output list, or -1 when the
                // path is absent; -1 then fails the range checks below.
                Integer index = localTask.outputAudios.contains(workingPath) ? Integer.valueOf(localTask.outputAudios.indexOf(workingPath)) : Integer.valueOf(-1);

                if (localStartTimes != null && localTimeClipStarts != null && index != null) {
                    // The adjustment applies only when the ranges built from both list sizes
                    // accept the index.
                    if (MathUtils4.range(0, localStartTimes.size()).contains(index)
                            && MathUtils4.range(0, localTimeClipStarts.size()).contains(index)) {
                        long startTime = ((Number) ListProtector.get(localStartTimes, index)).longValue();
                        long clipStart = ((Number) ListProtector.get(localTimeClipStarts, index)).longValue();
                        // The offset is (startTime - clipStart) / 1000, added to the reported
                        // time. For example, startTime 5000000, clipStart 2000000 and a reported
                        // 100 give 100 + 3000 = 3100. Integer division truncates any remainder.
                        finalCurrentDownloadTimeMs = currentDownloadTimeMs + ((startTime - clipStart) / 1000);
                    }
                }
            }
        }

        VoiceStream currentStream = stream;
        VoiceChangeParams task = currentStream.currentTask;
        boolean isMatchingHandle = false;
        if (task != null) {
            // Only an update carrying the task's currentHandle may overwrite its task id and
            // status text, so updates for other handles leave the task untouched.
            isMatchingHandle = handle == task.currentHandle;
        }

        if (isMatchingHandle) {
            // Values rejected by isNotEmpty leave the stored task id and status text in place.
            if (StringParser.isNotEmpty(taskId)) {
                VoiceStream paramStream = stream;
                // The task is re-read from the stream before each write instead of reusing the
                // local read above.
                task = paramStream.currentTask;
                if (task != null) {
                    task.currentTaskId = taskId;
                }
            }
            if (StringParser.isNotEmpty(statusText)) {
                VoiceStream textStream = stream;
                task = textStream.currentTask;
                if (task != null) {
                    task.currentStatusText = statusText;
                }
            }
        }

        boolean shouldHandle = false;
        Function1<? super Integer, Boolean> filter = statusFilter;
        // A null filter leaves shouldHandle false.
        if (filter != null && filter.invoke(Integer.valueOf(status))) {
            shouldHandle = true;
        }

        if (shouldHandle) {
            String logMsg = "onDataReceived1--> handle:" + handle +
                    " , taskId : " + taskId + ",statusText :" + statusText +
                    ", status:" + status + " ,finalCurrentDownloadTimeMS:" + finalCurrentDownloadTimeMs +
                    ",thread:" + ViewUtils5.currentThread().getName() +
                    " statusCode:" + statusCode +
                    " currentFilepath:" + workingPath +
                    " currentDownloadTimeMS:" + currentDownloadTimeMs +
                    " currentFilepath:" + workingPath +
                    " totalDownloadTimeMS:" + totalDownloadTimeMs +
                    " handleInner:true";
            ToolsLog.info("VoiceConversionStream", logMsg);
            StatusCallback5 cb = stream.statusCallback;
            // Null paths are replaced by empty strings before the callback, and the last argument
            // is always empty.
            String safePath = workingPath == null ? "" : workingPath;
            String safeOutPath = outputPath == null ? "" : outputPath;
            if (cb != null) {
                // Accepted updates are reported as status 8 whatever the native status was,
                // together with the adjusted time rather than the raw one.
                cb.onStatus(8, statusCode, finalCurrentDownloadTimeMs, totalDownloadTimeMs, taskId, statusText, safePath, safeOutPath, "");
            }
        } else {
            String logMsg2 = "onDataReceived2--> handle:" + handle +
                    " , taskId : " + taskId + ",statusText :" + statusText +
                    ", status:" + status + " ,finalCurrentDownloadTimeMS:" + finalCurrentDownloadTimeMs +
                    ",thread:" + ViewUtils5.currentThread().getName() +
                    " statusCode:" + statusCode +
                    " currentFilepath:" + workingPath +
                    " currentDownloadTimeMS:" + currentDownloadTimeMs +
                    " currentFilepath:" + workingPath +
                    ",finalCurrentDownloadTimeMS:" + finalCurrentDownloadTimeMs +
                    " totalDownloadTimeMS:" + totalDownloadTimeMs +
                    " handleInner:false";
            ToolsLog.info("VoiceConversionStream", logMsg2);
            StatusCallback5 cb2 = stream.statusCallback;
            String safePath2 = workingPath == null ? "" : workingPath;
            String safeOutPath2 = outputPath == null ? "" : outputPath;
            if (cb2 != null) {
                // Updates the filter rejects, or any update when no filter is set, keep their
                // native status.
                cb2.onStatus(status, statusCode, finalCurrentDownloadTimeMs, totalDownloadTimeMs, taskId, statusText, safePath2, safeOutPath2, "");
            }
        }
    }
}
