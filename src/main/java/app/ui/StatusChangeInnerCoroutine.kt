/*
 * Follows the same flow as StatusChangeCoroutine: it loads users, builds params and sends an
 * unnamed banner event. It is bound to a widget whose type argument is
 * BaseCountDownForAllV2ViewModel and is traced under its own section name.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2ViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget
import kotlinx.coroutines.CoroutineScope
import webcast.data.multi_guest_play.CountdownForAllContent

/**
 * Sends a banner event without an event name after the status changed.
 */
class StatusChangeInnerCoroutine(
    val listSource: String?,
    val widget: BaseCountDownForAllV2Widget<BaseCountDownForAllV2ViewModel>,
    val content: CountdownForAllContent,
    val user: User?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("BaseCountDownForAllV2Widget@92b1.onStatusChange$2$1$1")
        // A null listSource yields a null list, and loading is skipped entirely.
        val users = if (listSource == null) null else CountDownForAllV2ParamsHelper.loadList(listSource)
        val playBannerHelper = widget.playBannerHelper
        val viewModel = widget.viewModel
        // Event time is fixed at 0, and remaining time drops to 0 when the widget's view model is
        // null, so params are still built and sent in that case.
        playBannerHelper.sendBannerEvent(null, CountDownForAllV2ParamsHelper.buildParams(content, viewModel?.remainingTime ?: 0L, user, users, 0L))
        TraceSection.end("BaseCountDownForAllV2Widget@92b1.onStatusChange$2$1$1")
    }
}
