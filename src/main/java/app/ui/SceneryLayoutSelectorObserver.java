/*
 * Handles a OneShot signal for the layout selector and ignores a null value. For a non-null value
 * it first makes sure a layout type is selected. Then it acts on the current operation type, which
 * it reads from the apply view model's hierarchy ability. LAYOUT applies the scenery state, and
 * CROP sends a BoardItemEvent with a null item to the boards display state manager. A null or any
 * other type does nothing more.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.SceneryLayoutSelectorAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.typechunk.SceneryLayoutTypeViewModel;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryLayoutSelectorObserver extends LambdaBase implements Function2 {
    public final SceneryLayoutSelectorAssem $assem;

    public SceneryLayoutSelectorObserver(SceneryLayoutSelectorAssem sceneryLayoutSelectorAssem) {
        super(2);
        this.$assem = sceneryLayoutSelectorAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        if (((OneShot) obj2).value != null) {
            SceneryLayoutSelectorAssem sceneryLayoutSelectorAssem = this.$assem;
            AssemVMLazy lazy = sceneryLayoutSelectorAssem.sceneryLayoutTypeViewModel$delegate;
            DelegatedProperty<Object>[] kPropertyArr = SceneryLayoutSelectorAssem.delegatedProperties;
            SceneryLayoutTypeViewModel sceneryLayoutTypeViewModel = (SceneryLayoutTypeViewModel) lazy.getValue();
            // When selectedLayoutType is 0, a SceneryLayoutTypeStateAction built with the view
            // model and 1 is passed to withState. Any other selection, such as 2, is left as it
            // is.
            if (((SceneryLayoutTypeState) sceneryLayoutTypeViewModel.getState()).selectedLayoutType == 0) {
                sceneryLayoutTypeViewModel.withState(new SceneryLayoutTypeStateAction(sceneryLayoutTypeViewModel, 1));
            }
            SceneryApplyViewModel sceneryApplyViewModel = (SceneryApplyViewModel) sceneryLayoutSelectorAssem.sceneryApplyViewModel$delegate.getValue();
            // The type is read from hierarchyAbility when the signal arrives, not passed in, so it
            // is whatever that ability reports at that moment.
            SceneryOperationType sceneryOperationType = sceneryApplyViewModel.hierarchyAbility.getOperationType();
            if (sceneryOperationType != null) {
                switch (sceneryOperationType) {
                    case LAYOUT:
                        sceneryApplyViewModel.applySceneryState();
                        break;
                    case CROP:
                        {
                            BoardsDisplayStateManager boardsDisplayStateManager = ServiceLocator.getService(IEffectService.class).getBoardsDisplayStateManager();
                            // No event is sent when the manager is null.
                            if (boardsDisplayStateManager != null) {
                                boardsDisplayStateManager.dispatchEvent(new BoardItemEvent(null), null);
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
