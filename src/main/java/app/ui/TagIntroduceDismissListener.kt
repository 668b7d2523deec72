/*
 * Dismiss listener for the tag introduce sheet: it runs the callback first, then sends a close
 * event with the action type and first-time flag.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.tag.service.TagServiceImpl

class TagIntroduceDismissListener(
    val onDismissCallback: () -> Unit,
    service: TagServiceImpl,
    val flag: Boolean,
    val transitStates: TagIntroduceState
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback()
        // runCatching swallows any tracking failure, and the callback has already run by then.
        kotlin.runCatching {
            sendEventTracking(
                name = "close_tag_introduce_bottom_sheet",
                block = {
                    this["action_type"] = transitStates
                    this["is_first"] = flag
                }
            )
        }
    }
}
