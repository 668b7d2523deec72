/*
 * Composable callable object that draws the media grid for one tab, and only when
 * indexStore.count() is positive. It picks the photo, video or full resource list from the view
 * model's bucket selection based on the tab index. It builds a ScrollDecay only when captions are
 * shown on the last row, and wires it to the latest grid and drag state. The indexStore count also
 * becomes the grid height: it is converted from pixels to Dp with the given density, and
 * everything is handed to SocMediaGridList.renderMediaGrid.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlinx.collections.immutable.toImmutableList

internal class SocMediaGridItem(
    private val viewModel: SocialMediaPickerViewModel,
    private val showCaption: Boolean,
    private val isLastRow: Boolean,
    private val gridState: ScrollStateHolder,
    private val density: Density,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val onSelect: (ItemAnchor, SocMediaResource) -> Unit,
    private val indexStore: IndexStore,
    private val visibleFlag: AnimatedFloatState<Int>,
) {
    @Composable
    operator fun invoke(index: Int, dragState: DragState, enabled: Boolean) {
        // With a zero count nothing is composed, so no list, decay or grid state is remembered.
        if (indexStore.count() > 0) {
            val resources = viewModel.getBucketSelection().resources
            // Tab 1 and tab 2 show their own resource lists, every other tab the full list
            val items = remember(index, resources) {
                // The list is keyed on the resources object read above and the tab index, so it is
                // recomputed only when one of them changes.
                when (index) {
                    1 -> viewModel.getBucketSelection().resources.photoResources
                    2 -> viewModel.getBucketSelection().resources.videoResources
                    else -> viewModel.getBucketSelection().resources.allResources
                }
            }
            val scrollDecay = if (showCaption && isLastRow) {
                // The fling callback is remembered per gridState and reads visibleFlag.value when
                // it runs, not when it is created.
                val onFling = remember(gridState) { { gridState.updateVisibleIndex(visibleFlag.value) } }
                // These holders let one ScrollDecay instance see the newest grid state, drag state
                // and callback without being rebuilt on each recomposition.
                val currentGridState = rememberUpdatedState(gridState)
                val currentDragState = rememberUpdatedState(dragState)
                val currentOnFling = rememberUpdatedState(onFling)
                remember(gridState, dragState) { ScrollDecay(currentGridState, currentDragState, currentOnFling) }
            } else {
                null
            }
            // Arguments are positional: topPadding fills the width parameter, the count in Dp
            // fills the height, and bottomPadding fills the spacing.
            SocMediaGridList.renderMediaGrid(
                dragState,
                index,
                items.toImmutableList(),
                topPadding,
                with(density) { indexStore.count().toDp() },
                viewModel,
                bottomPadding,
                onSelect,
                enabled,
                scrollDecay,
            )
        }
    }
}
