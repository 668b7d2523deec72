/*
 * Suspends inside a trace section until the launcher shortcut executor for this task's source
 * hands a bitmap to its callback.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ShortcutAddGuideDialogTask.ShortcutIconTask(): Bitmap? = TraceSection.trace("ShortcutAddGuideDialogTask@b7d6.showPopup\$7\$iconTask\$1") {
    // When getExecutor returns null, nothing resumes the continuation, and the call stays
    // suspended until its coroutine is cancelled.
    suspendCancellableCoroutine<Bitmap?> { cont ->
        ServiceManager.get().getService(ILauncherShortcutService::class.java)
            .getExecutor(source)
            ?.execute {
                cont.resume(it)
            }
    }
}
