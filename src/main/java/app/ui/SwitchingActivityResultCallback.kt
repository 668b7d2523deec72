/*
 * Passes an activity result to one of two screens, chosen by the case number given at
 * construction. Case 0 reacts only to request 1101 by moving a multi-view model back to the front.
 * Case 1 resets a search input for any result.
 */
package app.ui

import android.content.Intent
import com.bytedance.router.OnActivityResultCallback
import kotlin.jvm.internal.AwS557S0100000_30

open class SwitchingActivityResultCallback(var target: Any?, val caseNumber: Int) : OnActivityResultCallback {
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (caseNumber) {
            0 -> {
                if (requestCode == 1101) {
                    if (resultCode == 11) {
                        var viewModel = (target as MultiViewComponent).multiViewModel
                        if (viewModel == null) return
                        viewModel.onStateChanged(LifecycleTransition.BACK_TO_FRONT)
                    } else if (resultCode == 12) {
                        // Result 12 needs both the activity and the view model. If either is null
                        // nothing happens, so the state change and the posted task run together or
                        // not at all.
                        var activity = (target as MultiViewComponent).activity
                        if (activity == null) return
                        var viewModel = (target as MultiViewComponent).multiViewModel
                        if (viewModel == null) return
                        viewModel.onStateChanged(LifecycleTransition.BACK_TO_FRONT)
                        MainThreadPoster5.post(AwS557S0100000_30(activity, 17))
                    }
                }
            }
            1 -> {
                (target as SearchInputHolder).resetSearchInput()
            }
        }
    }
}
