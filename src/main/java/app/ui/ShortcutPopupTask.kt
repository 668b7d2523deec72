/*
 * Loads the content image and the shortcut icon at the same time. Only when both bitmaps arrive
 * does it display the image, show the sheet, run the dismiss callback and log a show event. Any
 * throwable, including one from either await, is reported and not rethrown.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.ShortcutPopupTask(
    task: ShortcutAddGuideDialogTask,
    request: PopupRequest,
    contentView: View
): Unit = TraceSection.trace("ShortcutAddGuideDialogTask@b7d6.showPopup\$7") {
    try {
        val imageTask = async { app.ui.ShortcutImageTask(request) }
        val iconTask = async { app.ui.ShortcutIconTask() }

        val bitmap = imageTask.await()
        val icon = iconTask.await()

        // A null from either loader silently skips the whole popup.
        if (bitmap != null && icon != null) {
            // The image is requested again by URL so it can be shown in the target view; the
            // bitmap fetched above only decides whether this branch runs.
            val imageUrl = task.getContentImageUrl(resolveAttr(request.iconAttr))
            val imageRequest = ImageRequestFactory.createRequest(imageUrl)
            imageRequest.targetView = contentView.findViewById(R.id.kxo)
            imageRequest.display()

            task.showSheet(request)

            task.onDismiss?.invoke()

            val params = EventParamsBuilder()
            params.appendParam("enter_from", task.enterFrom)
            params.appendParam("panel_type", task.source)
            params.appendParam("action_type", "show")
            EventLogger.trackEventAll("add_home_screen_icon_panel", params.params)
        }
    } catch (e: Throwable) {
        ErrorReporter.error(e, "ShortcutAddGuideDialogTask error")
    }
}
