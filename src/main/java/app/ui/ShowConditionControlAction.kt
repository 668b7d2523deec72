/*
 * Suspend action that ignores its input and sets the profile suggestion view model's show state to
 * a new visible one-shot event.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel

/**
 * 展示控制处理类
 */
class ShowConditionControlAction(
    private val viewModel: ProfileFollowingSuggestViewModel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.setState {
            copy(
                showState = OneShot(FollowingSuggestStateShowEvent(true))
            )
        }
    }
}
