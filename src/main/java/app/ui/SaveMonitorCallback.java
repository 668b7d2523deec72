/*
 * Logs a summary after the folder of a saved draft has been scanned, then warns about files over
 * 50 MB and disk usage above 1. onSuccess reads folderStats, timer and fileInfos from the
 * MonitorResult, and onError logs the throwable with the draft ID. All output goes through
 * DraftMonitorLog, with the duration under the perf prefix and the warnings at warn level.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿保存的监控回调。
 * 在文件系统监控完成后记录监控数据。
 */
public final class SaveMonitorCallback implements MonitorCallback2 {

    /**
     * The draft supplies the ID for the messages; success is only echoed into the log.
     */
    public final AwemeDraft draft;
    public final boolean success;

    public SaveMonitorCallback(AwemeDraft draft, boolean success) {
        this.draft = draft;
        this.success = success;
    }

    @Override
    public final void onSuccess(MonitorResult monitorResult) {
        // 记录监控结果
        FolderStats stats = monitorResult.folderStats;
        long totalSize = stats.totalSize;
        int fileCount = stats.fileCount;
        float usagePercent = stats.diskUsagePercent;

        // 构建日志消息
        String draftId = draft.getDraftId();
        StringBuilder logMsg = StringBuilderUtils.newBuilder().append("Post-save monitoring completed for ")
                .append(draftId).append(':');

        DraftMonitorLog.logDebug("DraftSaveMonitor", StringBuilderUtils.build(logMsg));

        // 记录成功状态
        String successMsg = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("  - Success: ").append(success));
        DraftMonitorLog.logDebug("DraftSaveMonitor", successMsg);

        // 记录文件夹大小
        long sizeInMB = (long) 1024;
        // Two integer divisions by 1024 truncate the result, so 1,572,864 bytes (1.5 MB) logs 1MB.
        long sizeInKB = totalSize / sizeInMB;
        long finalSizeInMB = sizeInKB / sizeInMB;

        String folderSizeMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("  - Folder size: ")
                .append(finalSizeInMB).append("MB"));
        DraftMonitorLog.logDebug("DraftSaveMonitor", folderSizeMsg);

        // 记录文件数量
        String fileCountMsg = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("  - File count: ").append(fileCount));
        DraftMonitorLog.logDebug("DraftSaveMonitor", fileCountMsg);

        // 记录磁盘使用率
        String usageStr = ViewUtils5.formatString("%.2f", new Object[]{usagePercent});
        String usageMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("  - Disk usage: ")
                .append(usageStr).append('%'));
        DraftMonitorLog.logDebug("DraftSaveMonitor", usageMsg);

        // 记录耗时
        String durationMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("  - Time duration: ")
                .append(monitorResult.timer.durationMs));
        // The duration is read from timer.durationMs and logged as a bare number, with no unit
        // after it.
        DraftMonitorLog.logPerf("DraftSaveMonitor", durationMsg);

        // 检查大型文件
        List<DraftFileInfo> fileInfos = monitorResult.fileInfos;
        ArrayList largeFiles = new ArrayList();

        for (Object obj : fileInfos) {
            DraftFileInfo fileInfo = (DraftFileInfo) obj;
            // The threshold is 52,428,800 bytes; a file must be larger than this, so a file of
            // exactly 50 MB is not listed.
            long LARGE_FILE_THRESHOLD = (long) 50 * 1024 * 1024; // 50MB
            if (fileInfo.fileSize > LARGE_FILE_THRESHOLD) {
                largeFiles.add(obj);
            }
        }

        // A count line comes first, then one line for each large file, with its size truncated to
        // whole MB; for example, 60.9 MB logs 60MB.
        if (!largeFiles.isEmpty()) {
            StringBuilder warnMsg = StringBuilderUtils.newBuilder().append("Large files detected in ")
                    .append(draftId).append(": ")
                    .append(largeFiles.size()).append(" files");
            DraftMonitorLog.logWarning("DraftSaveMonitor", StringBuilderUtils.build(warnMsg));

            for (Object obj : largeFiles) {
                DraftFileInfo fileInfo = (DraftFileInfo) obj;
                long fileSizeInKB = fileInfo.fileSize;
                long fileSizeInMB = fileSizeInKB / (long) 1024;
                long fileSizeMB = fileSizeInMB / (long) 1024;

                String largeFileMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("  - ")
                        .append(fileInfo.fileName).append(": ").append(fileSizeMB).append("MB"));
                DraftMonitorLog.logWarning("DraftSaveMonitor", largeFileMsg);
            }
        }

        // 检查磁盘使用率过高
        float HIGH_USAGE_THRESHOLD = 1.0f;
        // usagePercent is compared with 1.0 as it is: 1.25 logs "High disk usage detected: 1.25%",
        // while 1.0 logs nothing.
        if (usagePercent > HIGH_USAGE_THRESHOLD) {
            usageStr = ViewUtils5.formatString("%.2f", new Object[]{usagePercent});
            String criticalMsg = "High disk usage detected: " + usageStr + "%";
            DraftMonitorLog.logWarning("DraftSaveMonitor", criticalMsg);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // On failure, only the draft ID and the throwable are logged.
        String draftId = draft.getDraftId();
        StringBuilder errMsg = StringBuilderUtils.newBuilder().append("Post-save monitoring failed for ")
                .append(draftId);
        DraftMonitorLog.logErrorWithCause("DraftSaveMonitor", StringBuilderUtils.build(errMsg), throwable);
    }
}
