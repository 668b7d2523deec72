/*
 * Restores a draft behind a loading dialog while tracing the whole call. With the feature flag on,
 * it builds a creative dialog that shows fake progress and runs the restore through
 * DeferredRestoreWithDialog. Otherwise it builds a legacy closeable dialog, reports SHOW and runs
 * DeferredRestoreWithWrapper. It then attaches the running Deferred to the dialog's close listener
 * and dismisses the dialog once the restore completes.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlinx.coroutines.CoroutineScope

internal class ShowLoadingAndRestoreLambda(
    private val draft: DraftRestoreParams,
    private val draftId: String,
) {
    private val restoreTag = "DraftRestoreOpt@9316.showLoadingAndRestore\$2"

    /**
     * Shows a loading dialog while the draft is restored:
     * the creative loading dialog when the feature flag is enabled, otherwise the legacy dialog.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        TraceLogger.begin(restoreTag)
        if (FeatureFlagHelper.isEnabled()) {
            val fakeProgress = FeatureFlagHelper.fakeProgress()
            // When no usable view is available, no dialog is built, yet the restore still runs
            // with a null dialog.
            val dialog = if (draft.restoreViewProxy.isViewAvailable()) {
                val factory = LoadingDialogFactory.instance
                val ctx = draft.restoreViewProxy.getContext()
                val w = CreativeLoadingDialogBuilder().apply {
                    showProgress(false)
                    backCanCancel(false)
                    cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE_AFTER_5S)
                    loadingMessage(draft.restoreViewProxy.getContext().getString(R.string.suq))
                }
                val loadingDialog = factory.createLoadingDialog(ctx, 1017, w)
                (loadingDialog as CreativeDialogWrapper).apply {
                    show()
                    updateFakeProgress(fakeProgress)
                }
                loadingDialog
            } else {
                null
            }

            // The async is awaited at once, so this call still suspends until the restore
            // finishes.
            val result = CoroutineLauncher.async(scope) {
                DeferredRestoreWithDialog(
                    draft,
                    dialog,
                    draftId,
                ).invoke()
            }.await()
            TraceLogger.end(restoreTag)
            return result
        }
        val w = if (draft.restoreViewProxy.isViewAvailable()) {
            DialogFactory.create(
                draft.restoreViewProxy.getContext(),
                DialogStyle.VISIBLE_AFTER_5S,
                null,
            )
        } else {
            null
        }
        // This line is only reached with the flag off, so reportDialog's early return never skips
        // this SHOW event.
        DraftRestoreUtils.reportDialog(ActionKind.SHOW)

        val result = CoroutineLauncher.async(scope) {
            DeferredRestoreWithWrapper(
                draft,
                w,
                draftId,
            ).invoke()
        }.also { deferred ->
            if (w != null) {
                // The listener receives the Deferred after the restore has started, so closing the
                // dialog can reach that running job.
                w.closeListener = DraftRestoreCloseListener(deferred)
            }
        }.await()
        // The dismiss runs only after the await, and it is passed null when no dialog was built.
        SafeDialogDismisser.dismiss(w)
        TraceLogger.end(restoreTag)
        return result
    }
}
