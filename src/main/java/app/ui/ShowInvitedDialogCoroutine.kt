/*
 * Emits ShowInvitedDialogEvent on the view model's eventFlow, inside a trace section named after
 * showInvitedDialog, taking no input beyond the view model.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel

internal suspend fun ShowInvitedDialogCoroutine(model: AigcWallpaperGuestViewModel) {
    TraceSection.begin("AigcWallpaperGuestViewModel@bde9.showInvitedDialog\$1")
    var viewModel = model
    val event = ShowInvitedDialogEvent;
    viewModel.eventFlow.emit(event)
    TraceSection.end("AigcWallpaperGuestViewModel@bde9.showInvitedDialog\$1")
}
