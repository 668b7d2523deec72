/*
 * Handles one song action from the karaoke UI inside the caller's coroutine scope, with the view
 * model as the receiver for its fields and helpers. It logs a tracking event for the action type
 * and makes the matching repository call. It then reduces the outcome to a Boolean that goes to
 * handleSongAction. Queue-add and self-request actions start a lazy download coroutine, keep it in
 * stopListeners while it is awaited and drop it afterwards. Any throwable from this dispatch
 * becomes a SongActionFail event instead of reaching the caller.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart.LAZY
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.songUserAction(
    viewModel: KaraokeViewModel,
    songRequestAction: SongRequestAction,
): Unit = with(viewModel) {
    // The section opened here is closed in the outer finally, so it ends on every path, including
    // a thrown SongActionFail dispatch or a cancelled download.
    TraceLogger.beginSection("KaraokeViewModel@e9e0.handleSongUserAction$2")
    try {

        val songId = songRequestAction.song.id
        try {
            // Each branch yields whether the action succeeded. An action type not listed falls to
            // else and counts as a failure.
            val success: Boolean = when (songRequestAction.type) {
                ItemBinding.REQUEST -> {
                    KaraokeTracker.trackRequest(
                        songId,
                        tabApi.currentTab(),
                        currentTabId,
                        viewerCount = songRequestAction.song.viewerCount,
                        filterRequestCode(currentMode),
                        role,
                        isFromFavorite = songRequestAction.song.isFavorite
                    )
                    val request = karaokeRepo.requestSong(songRequestAction.song)
                    // The song is moved into the download queue only when the repository accepts
                    // the request. A refused request adds nothing to the registry and reports
                    // false.
                    if (request) {
                        DownloadTaskRegistry.moveToQueue(
                            songRequestAction.song,
                            currentTabId,
                            isRequestAdd = true,
                            role
                        )
                    }
                    request
                }

                ItemBinding.ADD_FAV, ItemBinding.REMOVE_FAV -> {
                    KaraokeTracker.trackFavorite(
                        songRequestAction.type,
                        songId,
                        tabApi.currentTab(),
                        currentTabId,
                        filterRequestCode(currentMode),
                        role
                    )
                    // One call serves both favorite actions. The flag is true only for ADD_FAV, so
                    // REMOVE_FAV passes false, and the repository's result becomes the success
                    // value.
                    karaokeRepo.setFavorite(
                        songRequestAction.song,
                        favorite = songRequestAction.type == ItemBinding.ADD_FAV
                    )
                }

                ItemBinding.ADD_TO_QUEUE -> {
                    KaraokeTracker.trackAddToQueue(
                        songId,
                        tabApi.currentTab(),
                        currentTabId,
                        role,
                        isFromFavorite = songRequestAction.song.isFavorite
                    )
                    // The song is marked as adding before the download coroutine exists, so that
                    // state is set even if the download is later cancelled.
                    karaokeRepo.updateAddStatus(songId, AddStatus.ADDING)
                    dispatchPendingSong()

                    // With LAZY start the block does not run until await below. The task is
                    // therefore already in stopListeners when the download begins, so anything
                    // that works through that list can reach it.
                    val task =
                        async(start = LAZY, block = SongDownloadAction(viewModel, songRequestAction))
                    stopListeners.add(task)
                    Logger.log("KDownloader", "download task list = ${stopListeners.size}")
                    try {
                        // If the task is cancelled or fails, await throws. The catch turns that
                        // into false, so the branch still yields a result.
                        task.await()
                    } catch (e: Exception) {
                        Logger.log("KDownloader", "download canceled: $songId")
                        false
                    } finally {
                        // Removing the task in finally keeps stopListeners limited to downloads
                        // that are still being awaited, on every exit path.
                        stopListeners.remove(task)
                        Logger.log("KDownloader", "download task list = ${stopListeners.size}")
                    }

                }

                ItemBinding.REQUEST_FOR_SELF -> {
                    KaraokeTracker.trackRequest(
                        songId,
                        tabApi.currentTab(),
                        currentTabId,
                        songRequestAction.song.viewerCount,
                        filterRequestCode(currentMode),
                        role,
                        isFromFavorite = songRequestAction.song.isFavorite
                    )
                    karaokeRepo.onSongEvent(songId, RequestState.REQUESTING)
                    dispatchPendingSong()

                    // Uses the same lazy, registered and awaited pattern as the queue-add branch,
                    // but runs the fallback download block and starts from the REQUESTING state.
                    val task = async(start = LAZY, block = SongDownloadFallbackAction(viewModel, songRequestAction))
                    stopListeners.add(task)
                    Logger.log("KDownloader", "download task list = ${stopListeners.size}")
                    try {
                        task.await()
                    } catch (ignore: Exception) {
                        Logger.log("KDownloader", "download canceled: $songId")
                        false
                    } finally {
                        stopListeners.remove(task)
                        Logger.log("KDownloader", "download task list = ${stopListeners.size}")
                    }
                }


                ItemBinding.CANCEL_REQUEST_FOR_SELF -> {
                    KaraokeTracker.trackQueueAction(
                        PlayerReportEvent.VIEWER_SINGS_REMOVE,
                        songId,
                        singerId = songRequestAction.song.singer?.id,
                        role
                    )
                    try {
                        // A false result does not count as a failure. It only sends a loading
                        // effect, and exceptions are dropped, so this branch always reports true.
                        if (karaokeRepo.cancelRequest(songId)) {
                            dispatchPendingSong()
                            DownloadTaskRegistry.tasks.remove(songId)
                        } else {
                            sendEvent(LoadingEffectState)
                        }
                    } catch (ignore: Exception) {

                    }
                    true
                }

                ItemBinding.REMOVE_FROM_QUEUE -> {
                    KaraokeTracker.trackQueueAction(
                        PlayerReportEvent.QUEUE_REMOVE_DIALOG_CONFIRM,
                        songId,
                        songRequestAction.song.singer?.id,
                        role
                    )
                    val remove = karaokeRepo.removeFromQueue(songRequestAction.song)
                    if (remove) {
                        // The registry entry for the song is cleared only when the repository
                        // confirms the removal, so a failed removal leaves its download task
                        // tracked.
                        DownloadTaskRegistry.tasks.remove(songId)
                    }
                    remove
                }

                ItemBinding.PINTOP -> {
                    KaraokeTracker.trackQueueAction(
                        PlayerReportEvent.PIN_TOP,
                        songId,
                        songRequestAction.song.singer?.id,
                        role
                    )
                    karaokeRepo.pinTop(songRequestAction.song)
                }

                ItemBinding.HANDLE_SINGER_REQUEST -> {
                    try {
                        // Runs the singer-request task on the IO dispatcher and suspends until it
                        // finishes. Exceptions are swallowed, and the branch reports true whatever
                        // happens.
                        withContext(IO, SingerRequestTask(viewModel, songRequestAction))
                    } catch (e: Exception) {

                    }
                    true
                }

                else -> false
            }
            // Runs only after the branch finishes without escaping. Its arguments are the action
            // type, the song's display name, the song id and the computed success value.
            handleSongAction(
                songRequestAction.type,
                songRequestAction.displayName(),
                songId,
                success
            )
        } catch (e: Throwable) {
            // Catches Throwable, which covers errors from the dispatch above and from
            // handleSongAction itself. The caller gets an event rather than an exception.
            sendEvent(SongActionFail(songRequestAction.type))
        }
    } finally {
        TraceLogger.endSection("KaraokeViewModel@e9e0.handleSongUserAction$2")
    }
}
