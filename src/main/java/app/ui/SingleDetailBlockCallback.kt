/*
 * Handles the user lookup result: on success it stores the user in the view state and the model
 * and builds a BlockUserController for it, while errors and completion do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController
import detailpage.vm.SingleDetailViewModel
import kotlin.jvm.internal.AwS369S0200000_10

class SingleDetailBlockCallback(val activity: HostActivity?, val model: SingleDetailViewModel) : UserQueryCallback {

    override fun onError(error: Throwable?) {
    }

    override fun onSuccess(user: IMUser) {
        model.setState { copy(user = OneShot(user)) }
        val activity = activity
        model.blockedUser = user
        // Rebuilt on each success, so the controller matches the user just stored.
        model.blockController = BlockUserController(
            activity = activity,
            user = user,
            enterFrom = "chat_detail",
            enterMethod = "button",
            shouldBlock = AwS369S0200000_10(activity, model, 6),
            enterFromMerge = this.model.groupId.value,
        )
    }

    override fun onComplete() {
    }
}
