/*
 * Turns dragState.firstVisibleItemIndex into a snapshot flow, drops repeated values and feeds each
 * new index to AlbumScrollCollector together with the view model, drag state, selected flag and
 * items. It suspends until its coroutine is cancelled.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun socMediaGridListFirstCollector(dragState: DragState, model: SocialMediaPickerViewModel, selected: MutableState<Boolean>, items: ImmutableList<SocMediaResource>) {
    snapshotFlow { dragState.firstVisibleItemIndex }
        .distinctUntilChanged()
        .collect(AlbumScrollCollector(model, dragState, selected, items))
}
