/*
 * Finishes one successful download. It reports a success loading result, then, when a database is
 * present, inserts a recording row built from the config's id, create time and full path.
 */
package app.ui

import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabase

// 后续任务执行 & loading 上报
internal class SaveRecordingTask(
    private val config: DownloadConfig,
    private val info: DownloadInfo?,
    private val database: LiveRecordingsRoomDatabase?,
) {

    suspend fun save() {
        MethodTracer.begin("DownloadLiveRecordingsVideoTask@7993.process\$4\$3\$2")
        // 保存成功，上报 loading_status:success
        val info = info ?: DownloadInfo().apply {
            // 保存成功 code 为0
            failedException = BaseException(0, "success")
        }
        DownloadAllOnlineVideoTask.reportLoadingResult(config, true, info)

        // A null database skips the insert, but the success report above has already been sent.
        database?.let {
            // 把数据插入数据库
            it.insert(
                recording = LiveRecordingsContent(
                    id = config.id,
                    date = config.createTime,
                    path = config.fullPath()
                )
            )
        }
        MethodTracer.end("DownloadLiveRecordingsVideoTask@7993.process\$4\$3\$2")
    }


}
