/*
 * Runs when a skylight icon animation ends and always drops its handle from the assem's data
 * channel set. After that it may reset the bubble state to a fixed new state, but only for the
 * last view, when not skipped, while the bubble still shows expectedId and the drawer ability is
 * absent or closed.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ability.FeedRecommendSkylightDrawerAbility
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightToolbarIconBridgeAssem
import kotlin.jvm.internal.AwS37S0010000_25

class SkylightIconRemoveTask(
   val assem: FeedSkylightToolbarIconBridgeAssem, val animationHandle: ViewOffsetAnimationHandle, val skipRemove: Boolean, val index: Int, val views: List<View>, val expectedId: Long
) : LambdaBase(0), Function0<Unit> {
    override operator fun invoke() {
        val handles = assem.dataChannel.getValue() as MutableSet<Any?>
        handles.remove(animationHandle)

        // The state is only reset after the last view, for the same aweme, while the drawer is not open
        if (skipRemove) return
        val viewsList = views
        val lastIndex = ListUtils16.lastIndex(viewsList)
        // The index is compared with the last index of views, so every earlier view stops here.
        if (index != lastIndex) return

        val containerState = assem.stateHolder().getState()
        val bubbleState = (containerState as FeedSkylightContainerState).getBubbleDisplayState()
        val stateValue = bubbleState.getValue()
        val awemeId = stateValue.getAwemeId()

        // A different aweme id means the bubble now shows another item, so its state is left
        // alone.
        if (awemeId != expectedId) return

        val abilityRef = assem.getCutSameHelper()
        val abilityValue = abilityRef.getValue() as FeedRecommendSkylightDrawerAbility?

        if (abilityValue == null || !abilityValue.isDrawerOpen()) {
            assem.stateHolder().setStateImmediate(AwS37S0010000_25(19))
        }
    }
}
