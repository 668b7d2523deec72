/*
 * Applies a chosen layout mode to the layout type view model. It rebuilds the cell list so that
 * only cells with that mode end up selected, stores the mode on the board item's scenery content,
 * and sets the board item's matting flag. It then pushes a SceneryLayoutStateChange and logs a
 * click event. The state argument passed to invoke is not read; every input comes from the
 * captured view model and mode.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.typechunk.SceneryLayoutTypeViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryLayoutApplyAction extends LambdaBase implements Function1 {
    public final SceneryLayoutTypeViewModel model;
    public final int sceneryType;

    public SceneryLayoutApplyAction(SceneryLayoutTypeViewModel sceneryLayoutTypeViewModel, int sceneryTypeVar) {
        super(1);
        this.model = sceneryLayoutTypeViewModel;
        this.sceneryType = sceneryTypeVar;
    }

    @Override
    public final Object invoke(Object obj) {
        SceneryContent sceneryContent;
        SceneryLayoutTypeViewModel sceneryLayoutTypeViewModel = this.model;
        int i = this.sceneryType;
        List<SceneryLayoutTypeCellData> listGetAll = sceneryLayoutTypeViewModel.listGetAll();
        // A null list skips every step, including the board item update, the state change and the
        // logging, and invoke still returns Unit.
        if (listGetAll != null) {
            ArrayList arrayList = new ArrayList();
            Iterator<SceneryLayoutTypeCellData> it = listGetAll.iterator();
            while (it.hasNext()) {
                SceneryLayoutTypeCellData next = it.next();
                // Example with mode 3 chosen and cells 0 (selected), 1 and 3: cell 0 becomes a new
                // unselected copy, cell 1 is kept as it is, and cell 3 becomes a new selected
                // copy, even if it was already selected.
                if (next.selected && next.mode != i) {
                    arrayList.add(new SceneryLayoutTypeCellData(next.mode, false));
                } else if (next.mode == i) {
                    arrayList.add(new SceneryLayoutTypeCellData(next.mode, true));
                } else {
                    arrayList.add(next);
                }
            }
            sceneryLayoutTypeViewModel.listSetItems(arrayList);
            BoardItem boardItem = ((BoardSceneryHierarchyData) sceneryLayoutTypeViewModel.boardData.getValue()).boardItem;
            // A null board item or null scenery content skips storing the mode, but the matting
            // step and the state change still run.
            if (!(boardItem == null || (sceneryContent = boardItem.sceneryContent) == null)) {
                sceneryContent.sceneryType = i;
            }
            // Only mode 3 turns matting on; every other mode clears it, and a null board item
            // skips both.
            if (i == 3) {
                if (boardItem != null) {
                    boardItem.matting = true;
                }
            } else if (boardItem != null) {
                boardItem.matting = false;
            }
            // The state change is pushed after the list and the board item already hold the new
            // mode.
            sceneryLayoutTypeViewModel.setState(new SceneryLayoutStateChange(i));
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_decoration_scenery_layout_editing_page");
            event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            event.putValue(((BoardSceneryHierarchyData) sceneryLayoutTypeViewModel.boardData.getValue()).showEntrance, "decoration_entrance");
            event.putValue("click", "action_type");
            event.putValue("layout", "click_position");
            String str = "cancel";
            // Maps the mode to a log label: 1 gives "top", 3 gives "full_screen", and 0 or any
            // other value gives "cancel".
            String value = i != 0 ? i != 1 ? i != 3 ? str : "full_screen" : "top" : str;
            event.putValue(value, "clicked_layout");
            event.eventLogger();
        }
        return Unit.INSTANCE;
    }
}
