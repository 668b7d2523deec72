/*
 * Shows the crop picture assem's content view only for the CROP operation type and hides it for
 * LAYOUT and every other type. Entering CROP also logs a page-show event. The event carries the
 * current user id and the entrance taken from the operation list view model's hierarchy data.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.viewmodel.SceneryModeOperationListViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryCropPictureObserver extends LambdaBase implements Function2 {
    public final SceneryCropPictureAssem $assem;

    public SceneryCropPictureObserver(SceneryCropPictureAssem sceneryCropPictureAssem) {
        super(2);
        this.$assem = sceneryCropPictureAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        SceneryOperationType sceneryOperationType2 = (SceneryOperationType) obj2;
        switch (sceneryOperationType2) {
            case LAYOUT:
                // 8 is View.GONE, so in LAYOUT mode the crop content takes no space.
                ViewUtils5.setVisibility(8, this.$assem.getContentView());
                break;
            case CROP:
                {
                    AssemVMLazy lazy = this.$assem.operationListViewModel$delegate;
                    DelegatedProperty<Object>[] kPropertyArr = SceneryCropPictureAssem.delegatedProperties;
                    SceneryModeOperationListViewModel sceneryModeOperationListViewModel = (SceneryModeOperationListViewModel) lazy.getValue();
                    // The event is sent before the view turns visible. Each CROP value received
                    // logs one show event, even if the view is already visible.
                    EventLogBuilder eventLogBuilder = EventLogFactory.newEvent("livesdk_decoration_scenery_crop_editing_page");
                    eventLogBuilder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                    // putValue takes the value first and the key second, so showEntrance is logged
                    // under decoration_entrance.
                    eventLogBuilder.putValue(((BoardSceneryHierarchyData) sceneryModeOperationListViewModel.hierarchyData.getValue()).showEntrance, "decoration_entrance");
                    eventLogBuilder.putValue("show", "action_type");
                    eventLogBuilder.send();
                    // 0 is View.VISIBLE.
                    ViewUtils5.setVisibility(0, this.$assem.getContentView());
                    break;
                }
            default:
                // Any type besides LAYOUT and CROP hides the view, the same as LAYOUT.
                ViewUtils5.setVisibility(8, this.$assem.getContentView());
                break;
        }
        return Unit.INSTANCE;
    }
}
