/*
 * Handles a wallpaper procedure message by emitting TotalPlayGameOver unless an end request was
 * made first. destroyAigcWallpaperMode sets hasRequestEndApi before calling the service, and this
 * handler consumes the flag, so only one message after each end request is held back.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import webcast.im.WallpaperMessage

fun AigcWallpaperAnchorViewModel.handleProcedureMsg(procedureMsg: WallpaperMessage) {
    TraceLogger.begin("AigcWallpaperAnchorViewModel@1228.handleProcedureMsg\$3")
    try {
        viewModelScope.launch {
            if (hasRequestEndApi) {
                // Clearing the flag means the next procedure message emits TotalPlayGameOver
                // again.
                hasRequestEndApi = false
                Logger.info(
                    TAG,
                    "hasRequestEndApi == true, don't send WALLPAPER_END_GAME msg"
                )
            } else {
                Logger.info(
                    TAG,
                    "hasRequestEndApi == false, send WALLPAPER_END_GAME msg"
                )
                // If the message has no wallpaperContent, the event carries a null URL.
                _eventFlow.emit(
                    TotalPlayGameOver(procedureMsg.wallpaperContent?.wallpaperUrl)
                )
            }

        }
    }
    finally {
        TraceLogger.end("AigcWallpaperAnchorViewModel@1228.handleProcedureMsg\$3")
    }
}
