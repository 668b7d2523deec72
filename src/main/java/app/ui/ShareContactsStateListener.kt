/*
 * Receives a map of string configs and passes it, together with the share contact list view model,
 * into that view model's withState call.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelActivityStatusAssem
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel
import kotlin.jvm.internal.AwS373S0200000_14

/**
 * Passes the received map on to the share contact list view model.
 */
class ShareContactsStateListener(val activityStatusAssem: SharePanelActivityStatusAssem) : MapCallback2 {

    override fun onComplete(configs: Map<String, String>) {
        // Reading the lazy value creates the view model if needed, and the cast throws
        // ClassCastException if it holds another type.
        val shareCL = activityStatusAssem.viewModelLazy.value as ShareContactListViewModel
        shareCL.withState(
            AwS373S0200000_14(shareCL, configs, 132)
        )
    }
}
