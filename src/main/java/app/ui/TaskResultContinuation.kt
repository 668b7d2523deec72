/*
 * Runs once a task completes, with the integer type fixed at construction choosing one of four
 * handlers that cast target to the view model, cell, callback or activity it serves. Each handler
 * wraps its work in TraceLogger.begin and end calls with the same label, so every exit path must
 * end the trace it began. Types 0 and 1 return null, types 2 and 3 return Unit, and any other type
 * returns null without reading the task.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.page.security.SecurityAlertsCell
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import com.ss.android.ugc.profile.business.user.creator.product.hybrid.activity.AuthTransitActivity
import com.ss.android.ugc.tiktok.lite.R

/**
 * Task continuation shared by several screens; [type] selects the handler
 * that runs against [target] once the task completes.
 */
class TaskResultContinuation(var target: Any?, val type: Int) : TaskContinuation {

    override fun then(task: TaskHandle): Any? {
        return when (type) {
            0 -> {
                // VideoTagFriendsListViewModel@4d0b.refresh$3
                TraceLogger.begin("VideoTagFriendsListViewModel@4d0b.refresh$3")
                val userService = ServiceManager.get().getService(IUserService::class.java)
                // refreshTask is cleared when the task failed, was cancelled, or no user is logged
                // in; otherwise the completed task is stored in state.
                if (task.hasError || task.isCancelled || !userService.isLogin()) {
                    (target as VideoTagFriendsListViewModel).setState { copy(refreshTask = null) }
                } else {
                    (target as VideoTagFriendsListViewModel).setState { copy(refreshTask = task) }
                }
                TraceLogger.end("VideoTagFriendsListViewModel@4d0b.refresh$3")
                null
            }
            1 -> {
                // SecurityAlertsCell@c0d9.initSecurityInfo$1
                TraceLogger.begin("SecurityAlertsCell@c0d9.initSecurityInfo\$1")
                // An unsuccessful task ends the trace and returns null without touching the cell.
                if (!TaskUtils.isSuccessful(task)) {
                    TraceLogger.end("SecurityAlertsCell@c0d9.initSecurityInfo\$1")
                    null
                } else {
                    // The result must be a Boolean. True switches the item's icon and colour and
                    // redraws the cell, while false leaves the cell as it is.
                    if (task.result as Boolean) {
                        (target as SecurityAlertsCell).item?.iconRes = R.raw.icon_exclamation_mark_circle_fill
                        (target as SecurityAlertsCell).item?.colorAttr = R.attr.z2
                        (target as SecurityAlertsCell).refreshView()
                    }
                    TraceLogger.end("SecurityAlertsCell@c0d9.initSecurityInfo\$1")
                    null
                }
            }
            2 -> {
                // ImageCoverHelperKt@2181.loadImageCover$2
                TraceLogger.begin("ImageCoverHelperKt@2181.loadImageCover\$2")
                // target must be a two-argument function and the result a Pair, whose first and
                // second values become its arguments.
                @Suppress("UNCHECKED_CAST")
                (target as (Any?, Any?) -> Any?)
                    .invoke((task.result as Pair<*, *>).first,
                            (task.result as Pair<*, *>).second)
                TraceLogger.end("ImageCoverHelperKt@2181.loadImageCover\$2")
                Unit
            }
            3 -> {
                // AuthTransitActivity@7912.handleYoutubeResult$2
                TraceLogger.begin("AuthTransitActivity@7912.handleYoutubeResult\$2")
                // The cast to Boolean runs only on success because of short-circuiting. If the
                // task has no error, the message shows as the text "null".
                if (!TaskUtils.isSuccessful(task) || !(task.result as Boolean)) {
                    AuthTransitActivity.showError(
                        "exception in send_token_to_sever " + task.error?.message
                    )
                }
                TraceLogger.end("AuthTransitActivity@7912.handleYoutubeResult\$2")
                Unit
            }
            else -> null
        }
    }
}
