/*
 * Does nothing if selected is already false. Otherwise it wraps the first-visible-index snapshot
 * flow in ChannelFlowWrapper with items and 0, and passes each value to an emitter holding the
 * first-id state.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlinx.collections.immutable.ImmutableList

internal suspend fun socMediaGridListSelectionCollector(selected: MutableState<Boolean>, dragState: DragState, items: ImmutableList<SocMediaResource>, firstId: String?, lastFirstId: MutableRef<String>) {
    // This flag is checked only once at the start; later changes are handled by the emitter.
    if (!selected.value) return

    ChannelFlowWrapper(items, snapshotFlow { dragState.firstVisibleItemIndex }, 0)
        .collect(SocMediaGridListEmitter(firstId, lastFirstId, dragState, selected))
}
