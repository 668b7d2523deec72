/*
 * Gets the data flow from the assem's light-interaction view model and collects it with an
 * ActionBarFlowCollector bound to the assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem

class SocialActionBarFetchCoroutine(
    private val assem: SocialActionBarDataFetchAssem,
) {

    suspend fun execute() {
        Trace.beginSection("SocialActionBarDataFetchAssem@3806.initDataForNonPlatformVersion\$6\$1")
        val flow =
            assem
                .getLightInteractionVM2()
                .getDataFlow()

        // A null flow means there is nothing to collect, so the trace section is closed and the
        // call returns at once.
        if (flow == null) {
            Trace.endSection("SocialActionBarDataFetchAssem@3806.initDataForNonPlatformVersion\$6\$1")
            return
        }

        // The flow never completes, so collecting does not return
        flow.collect(ActionBarFlowCollector(assem, 158))
    }
}
