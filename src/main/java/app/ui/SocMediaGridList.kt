/*
 * Renders a three-column media grid. Each cell is sized from the given width and the configured
 * width-to-height ratio, the pixel size is reported to the view model, and layout is handed to
 * MediaGrid with SocMediaGridContent as its content. Two coroutines restart whenever items
 * changes. The first feeds first-visible-index changes to AlbumScrollCollector. The second watches
 * for a new first item id and may scroll back to the top. Both share the saveable selected flag
 * and the drag state, and once that flag is false the selection path does nothing.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlinx.collections.immutable.ImmutableList

internal object SocMediaGridList {
    @Composable
    public fun renderMediaGrid(
        dragState: DragState,
        index: Int,
        items: ImmutableList<SocMediaResource>,
        width: Dp,
        height: Dp,
        model: SocialMediaPickerViewModel,
        spacing: Dp,
        onSelect: (ItemAnchor, SocMediaResource) -> Unit,
        enabled: Boolean = false,
        decay: ScrollDecayBehavior? = null,
    ) {
        val density = LocalDensity.current
        val itemSpacing = 1.dp
        val edgePadding = 0.dp
        val widthToHeightRatio = model.config.getMediaAreaUIConfig().getItemDisplayWHRatio().widthToHeightRatio()
        // Three columns separated by two gaps
        val itemWidth = (width - 2 * itemSpacing) / 3
        // For example, a width of 302.dp gives itemWidth (302 - 2) / 3 = 100.dp, and a ratio of
        // 0.75 gives itemHeight 100 / 0.75 ≈ 133.3.dp.
        val itemHeight = itemWidth / widthToHeightRatio
        val itemWidthPx = with(density) { itemWidth.toPx() }
        val itemHeightPx = with(density) { itemHeight.toPx() }
        // The event is sent on every recomposition, not only when the size changes.
        model.onEvent(SocMediaPickerEvent.ItemSizeDetermined(itemWidthPx, itemHeightPx))

        // Starts true and survives configuration changes; the emitter sets it to false after
        // scrolling to the top.
        val selected = rememberSaveable { mutableStateOf(true) }
        LaunchedEffect(items) {
            socMediaGridListFirstCollector(dragState, model, selected, items)
        }

        // Null when items is empty, in which case the emitter ignores every emission.
        val firstId = items.firstOrNull()?.id
        // Remembers the first id seen so that a new item at the top can be detected
        val lastFirstId = remember { MutableRef<String>().apply { value = firstId } }
        // Captures this composition's firstId, which the emitter compares against lastFirstId.
        LaunchedEffect(items) {
            socMediaGridListSelectionCollector(selected, dragState, items, firstId, lastFirstId)
        }

        // The id lambda reads the latest list, so MediaGrid gets current ids without a new lambda.
        val currentItems = rememberUpdatedState(items)
        // Passes 3, the same count the item width was divided by.
        MediaGrid(
            3,
            dragState,
            { position: Int -> currentItems.value[position].id },
            itemWidth,
            itemHeight,
            height,
            Modifier.fillMaxWidth(1.0f).height(height),
        ) {
            SocMediaGridContent(
                dragState,
                enabled,
                decay,
                edgePadding,
                itemSpacing,
                model,
                index,
                itemWidth,
                itemHeight,
                items,
                onSelect,
                spacing,
            )
        }
    }
}
