/*
 * Handles a debounced click on the invite button: it runs the optional pre-action, switches the
 * button to loading, and starts a ShowInviteSheetJob on the IO dispatcher in the lifecycle scope,
 * passing the clicked view along.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aigc.invite.IMServiceImpl
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowInviteSheetClickListener(
    private val beforeAction: (() -> Unit)?,
    private val button: LoadingButton,
    private val scope: LifecycleCoroutineScope,
    private val impl: IMServiceImpl,
    private val inviteConfig: InviteCardConfig,
    private val sessionId: String,
    private val model: AIGCSocialModel,
    private val sheet: TuxSheet
) : DebouncedClickListener(300L) {
  override fun onValidClick(view: View?) {
    // A null view stops here, before the pre-action runs or the button shows loading.
    if (view == null) return
    beforeAction?.invoke()
    // Set on the clicking thread before the job is launched, so loading shows at once.
    button.isLoading = true
    scope.launch(Dispatchers.IO) {
      ShowInviteSheetJob(impl, inviteConfig, sessionId, button, model, sheet, view).run()
    }
  }
}
