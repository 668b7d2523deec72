/*
 * Builds an invite template from the config's aiBiz and extras plus the session id on the caller's
 * dispatcher, then runs ShowSheetContinuation with it on the main thread, all inside a trace
 * section.
 */
package app.ui

import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aigc.invite.IMServiceImpl
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowInviteSheetJob(
    private val impl: IMServiceImpl,
    private val inviteConfig: InviteCardConfig,
    private val sessionId: String,
    private val button: LoadingButton,
    private val model: AIGCSocialModel,
    private val sheet: TuxSheet,
    private val view: View,
) {
    suspend fun run() {
        TraceSection.begin("IMServiceImpl@7354.showSheet\$1\$3\$1\$1")
        // Runs on the caller's dispatcher; ShowInviteSheetClickListener launches this job on IO.
        val template = impl.buildInviteTemplate(inviteConfig.aiBiz, sessionId, inviteConfig.extras)
        // The built card is shown on the main thread.
        withContext(Dispatchers.Main) {
          ShowSheetContinuation(button, template, impl, model, inviteConfig, sheet, view).run()
        }
        // Reached after the main-thread block returns, back on the caller's dispatcher.
        TraceSection.end("IMServiceImpl@7354.showSheet\$1\$3\$1\$1")
    }
}
