/*
 * Sets the layout selector's content visibility by operation type. LAYOUT shows the content and
 * logs a layout editing page-show event. CROP hides it. Any other type shows it without logging.
 * The event records the current user id as anchor_id and the showEntrance from the operation list
 * view model's hierarchy data as decoration_entrance.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.SceneryLayoutSelectorAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.viewmodel.SceneryModeOperationListViewModel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryLayoutSelectorModeObserver extends LambdaBase implements Function2 {
    public final SceneryLayoutSelectorAssem $assem;

    public SceneryLayoutSelectorModeObserver(SceneryLayoutSelectorAssem sceneryLayoutSelectorAssem) {
        super(2);
        this.$assem = sceneryLayoutSelectorAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        SceneryOperationType sceneryOperationType2 = (SceneryOperationType) obj2;
        switch (sceneryOperationType2) {
            case LAYOUT:
                {
                    AssemVMLazy lazy = this.$assem.operationListViewModel$delegate;
                    DelegatedProperty<Object>[] kPropertyArr = SceneryLayoutSelectorAssem.delegatedProperties;
                    // The operation list view model is resolved only on the LAYOUT path, which is
                    // the only path that needs its entrance value.
                    SceneryModeOperationListViewModel sceneryModeOperationListViewModel = (SceneryModeOperationListViewModel) lazy.getValue();
                    EventLogBuilder eventLogBuilder = EventLogFactory.newEvent("livesdk_decoration_scenery_layout_editing_page");
                    eventLogBuilder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                    eventLogBuilder.putValue(((BoardSceneryHierarchyData) sceneryModeOperationListViewModel.hierarchyData.getValue()).showEntrance, "decoration_entrance");
                    eventLogBuilder.putValue("show", "action_type");
                    // Each LAYOUT value sends one event, so repeated LAYOUT values log again each
                    // time.
                    eventLogBuilder.send();
                    ViewUtils5.setVisibility(0, this.$assem.getContentView());
                    break;
                }
            case CROP:
                // 8 is View.GONE. For each of LAYOUT, CROP and other types,
                // SceneryCropPictureObserver picks the opposite visibility to this observer.
                ViewUtils5.setVisibility(8, this.$assem.getContentView());
                break;
            default:
                // Other types show the view as LAYOUT does, but send no log event.
                ViewUtils5.setVisibility(0, this.$assem.getContentView());
                break;
        }
        return Unit.INSTANCE;
    }
}
