/*
 * Suspend block for a status change that loads users from listSource and builds params from the
 * always-present content, the view model's remaining time and the user. It sends them with a null
 * event name through the widget's banner helper, bracketed by trace calls, and accepts a widget
 * with any view model type.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget
import kotlinx.coroutines.CoroutineScope
import webcast.data.multi_guest_play.CountdownForAllContent

/**
 * Sends a banner event without an event name after the status changed.
 */
class StatusChangeCoroutine(
    val listSource: String?,
    val widget: BaseCountDownForAllV2Widget<*>,
    val content: CountdownForAllContent,
    val user: User?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("BaseCountDownForAllV2Widget@92b1.onStatusChange$1$1")
        // If listSource is null, buildParams gets a null user list rather than a loaded one.
        val users = if (listSource == null) null else CountDownForAllV2ParamsHelper.loadList(listSource)
        val playBannerHelper = widget.playBannerHelper
        val viewModel = widget.viewModel
        // A null view model gives remaining time 0, and the event time is always 0.
        playBannerHelper.sendBannerEvent(null, CountDownForAllV2ParamsHelper.buildParams(content, viewModel?.remainingTime ?: 0L, user, users, 0L))
        TraceSection.end("BaseCountDownForAllV2Widget@92b1.onStatusChange$1$1")
    }
}
