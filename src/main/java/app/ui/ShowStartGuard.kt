/*
 * Decides whether a start action runs at once or only after the user confirms. It runs at once
 * when guard is off, the type is unknown, or no link is active. Otherwise linked users with a
 * non-zero position type are counted, and a toast blocks the start when they exceed a positive
 * maxPosition. If the count is within the limit, a dialog runs the action from its positive
 * button.
 */
package app.ui

import android.content.Context
import Y.DialogActionListener
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSupportExpandDefaultLayoutSetting
import com.ss.android.ugc.tiktok.lite.R

object ShowStartGuard {
    fun guardStart(
        context: Context,
        type: String,
        action: () -> Unit,
        guard: Boolean
    ) {
        if (!guard) {
            action()
            return
        }
        // The type picks the dialog message, and unknown types skip the dialog.
        val titleRes = when (type) {
            "live_show" -> R.string.wjq
            "count_down_single" -> R.string.wjp
            else -> {
                action()
                return
            }
        }

        val showStartModel = LinkMicManager.getInstance().getLinkModel()
        // The users counted are those with a non-null position type other than 0.
        if (showStartModel.isLinking()) {
            // users on a seat with a non-zero position type
            val anchorIds = showStartModel.getLinkedUsers()
                .filter { it.posIdentity?.type != null }
                .filterNot { it.posIdentity?.type == 0 }
            val guardCount = MultiGuestSupportExpandDefaultLayoutSetting.INSTANCE.value.maxPosition
            // A maxPosition of 0 or less turns the limit off. With maxPosition 4 and 5 such users,
            // the toast shows and action never runs.
            if (guardCount > 0 && anchorIds.size > guardCount) {
                ToastUtils.showToast(R.string.tth)
                return
            }

            val dialogBuilder = AlertDialogBuilder(context)
            dialogBuilder.setTitle(R.string.wjr)
            dialogBuilder.setMessage(titleRes)
            dialogBuilder.setNegativeButton(R.string.p7s, DialogDismissAction.INSTANCE)
            // action is attached only to the positive button.
            dialogBuilder.setPositiveButton(R.string.wjo, DialogActionListener(action, 10))
            ViewUtils5.showDialog(dialogBuilder.create())
        } else {
            action()
        }
    }
}
