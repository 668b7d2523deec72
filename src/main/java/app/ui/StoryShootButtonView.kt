/*
 * Renders the story shoot button, with a countdown beside it while visible, from a StateFlow owned
 * by the injected shoot component. The row's layout position is kept in a remembered holder, so
 * drag callbacks get the latest layout-derived selection event together with the drag controller.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.flow.StateFlow

class StoryShootButtonView(override val diContainer: DiContainer) :
    ToolbarItem<StoryShootButtonState>, DiContainerOwner {

    val shootComponent: ShootApiComponent by injectComponent(diContainer, ShootApiComponent::class.java, null)
    private val recordControlCompatBridge: RecordControlCompatBridgeApiComponent by injectComponent(
        diContainer,
        RecordControlCompatBridgeApiComponent::class.java,
        null
    )

    /**
     * Because this is lazy, shootComponent is read only on the first access to state, and the same
     * flow is returned after that.
     */
    override val state: StateFlow<StoryShootButtonState> by lazy {
        shootComponent.shootButtonState
    }

    @Composable
    override fun render(state: StoryShootButtonState) {
        // Kept across recompositions and updated by the Row's positioning callback; onDrag reads
        // it when the drag happens, not when the lambda is composed.
        val dragY = remember {
            ValueHolder<MediaSelectionEvent>().apply { value = MediaSelectionEvent.Initial }
        }
        Row(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                dragY.value = MediaSelectionEvent.from(coordinates)
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (state.isVisible) {
                showCountdown(state.recordState)
                StoryShootButton(
                    onDown = state.recordOnDown,
                    onUp = state.recordOnUp,
                    onDrag = { controller -> state.recordOnDrag(controller, dragY.value) },
                    recordState = state.recordState
                )
            }
        }
    }
}
