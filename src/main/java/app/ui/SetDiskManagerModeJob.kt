/*
 * Computes the size of all drafts on the IO dispatcher and stores it on the model.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel

suspend fun setDiskManagerModeJob(model: DraftViewModel) {
    model.totalDraftSize = CoroutineLauncher6.withContext(CoroutineDispatchers.ioDispatcher) {
        queryDraftMemorySize(model.allDrafts)
    }
}
