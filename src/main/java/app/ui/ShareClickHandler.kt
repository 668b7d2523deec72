/*
 * Marks a share click with ShareClickMarker when the cursor's awemeId equals the component's
 * current aweme id. A null cursor compares as a null id, and the params must be VideoItemParams.
 */
package app.ui

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class ShareClickHandler : Function2<CommerceInteractionComponent, RxCursor?, Unit> {
    override fun invoke(component: CommerceInteractionComponent, cursor: RxCursor?) {
        val awemeId = cursor?.awemeId
        val videoItemParams = component.itemHolder?.params as VideoItemParams
        if (awemeId == videoItemParams.aweme.aid) {
            component.getAdController()?.setCallback(ShareClickMarker)
            // Debug message; built but not emitted.
            "VideoEventDispatchState::Share , awemeId = ${(component.itemHolder?.params as VideoItemParams).aweme.aid}"
        }
    }
}
