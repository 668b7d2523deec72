/*
 * Copies share-complete events typed "user" into view model state; other events are ignored.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.ShareProfileVM

class ShareProfileEventReceiver(val viewModel: ShareProfileVM) {
    @Subscribe
    fun onEvent(event: ShareCompleteEvent) {
        // A null type fails this check.
        if (TextUtils.equals("user", event.type)) {
            viewModel.setState { copy(shareCompleteEvent = event) }
        }
    }
}
