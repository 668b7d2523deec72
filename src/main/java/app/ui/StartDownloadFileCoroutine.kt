/*
 * Downloads every task's file in parallel on the IO dispatcher and reports on the main thread
 * whether at least one file ended up available. Each job marks a shared AtomicBoolean when its
 * file already exists or its download succeeds. The scope waits for all jobs before the result is
 * posted.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.music.StickPointMusicAlg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun StickPointMusicAlgFileDownloadV1.startDownloadFile(tasks: MutableList<DownloadTask3>, fileDownloader: FileDownloader, context: Context, alg: StickPointMusicAlg) {
    // Shared across jobs that can run on different IO threads; with an empty task list it stays
    // false.
    val isAnyJobSuccess = AtomicBoolean(false)
    coroutineScope {
        val jobs = tasks.map { task ->
            launch(Dispatchers.IO) {
                val resId = task.filePath
                if (FileCopier.exists(resId)) {
                    isAnyJobSuccess.set(true)
                } else {
                    val url = task.url
                    if (url != null && url.isNotEmpty() && resId != null && resId.isNotEmpty()) {
                        // A failed download returns false rather than throwing.
                        val ok = suspendCoroutine<Boolean> { continuation ->
                            MusicResourceService.download(context, url, resId, object : MusicDownloadCallback(fileDownloader, task.id, url) {
                                override fun onSuccess(path: String) {
                                    continuation.resume(true)
                                }

                                // Throwing here would cancel the coroutineScope and every sibling
                                // download, so one failure cannot stop the others.
                                override fun onFailure(error: Exception) {
                                    continuation.resume(false)
                                }
                            })
                        }
                        if (ok) {
                            isAnyJobSuccess.set(true)
                        }
                    }
                }
            }
        }
        jobs.forEach { it.join() }
    }
    // For example, three tasks where one file already exists and two downloads fail still report
    // true.
    withContext(Dispatchers.Main) {
        fileDownloader.notifyDownloadResult(alg, isAnyJobSuccess)
    }
}
