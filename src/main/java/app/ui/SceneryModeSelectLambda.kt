/*
 * Handles choosing one scenery mode item from the current list state. It rebuilds every item so
 * that only those whose id matches the chosen item are selected, stores the new list, and pushes
 * the selection into state. When the operation type moves from CROP to LAYOUT, it logs a click
 * event with the current user id and the board's entrance.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.viewmodel.SceneryModeOperationListViewModel
import com.bytedance.android.livesdk.userservice.UserService

internal class SceneryModeSelectLambda(
    private val viewModel: SceneryModeOperationListViewModel,
    private val item: SceneryModeOperationItem
) : (SceneryModeOperationListState) -> Unit {

    override fun invoke(listState: SceneryModeOperationListState) {
        // When listGetAll returns null, nothing is updated or logged.
        viewModel.listGetAll()?.let {
            val newItems = it.map { curItem ->
                val isSelected = curItem.id == item.id
                SceneryModeOperationItem(
                    curItem.id,
                    curItem.title,
                    curItem.iconRes,
                    isSelected,
                    curItem.isEnabled,
                    curItem.operationType
                )
            }
            viewModel.listSetItems(newItems)
            // This is null when no id matched, and that null is passed on to
            // DefaultModeItemLambdaTwo.
            val selectedElement =   newItems.firstOrNull { tem -> tem.isSelected }
            // The value is taken from the state passed in, so it is the type before this
            // selection.
            var operationType =   listState.operationType
            viewModel.setState(DefaultModeItemLambdaTwo(selectedElement))
            var newItemOperationType =  selectedElement?.operationType
            if(operationType == SceneryOperationType.CROP && newItemOperationType ==  SceneryOperationType.LAYOUT) {
                val event = EventFactory.createEvent("livesdk_decoration_scenery_crop_editing_page")
                event.putValue(
                    UserService.getInstance().user().getCurrentUserId(),
                    "anchor_id"
                )
                event.putValue((viewModel.boardState.value as SceneryBoardState).showEntrance, "decoration_entrance");
                event.putValue("click", "action_type");
                event.eventLogger()
            }
        }
    }
}
