/*
 * Reacts to a SceneryOperationType for the bottom operation assem. LAYOUT applies the scenery
 * state through the assem's SceneryApplyViewModel. CROP sends a BoardItemEvent with a null item to
 * the effect service's boards display state manager. A null type or any other value does nothing.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.SceneryBtmOperationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryBtmOperationObserver extends LambdaBase implements Function2 {
    public final SceneryBtmOperationAssem $assem;

    public SceneryBtmOperationObserver(SceneryBtmOperationAssem sceneryBtmOperationAssem) {
        super(2);
        this.$assem = sceneryBtmOperationAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SceneryOperationType sceneryOperationType2 = (SceneryOperationType) obj2;
        // The view model is taken from its delegate before the null check, so it is resolved even
        // when the type is null.
        SceneryApplyViewModel sceneryApplyViewModel = (SceneryApplyViewModel) this.$assem.sceneryApplyViewModel$delegate.getValue();
        if (sceneryOperationType2 != null) {
            switch (sceneryOperationType2) {
                case LAYOUT:
                    sceneryApplyViewModel.applySceneryState();
                    break;
                case CROP:
                    {
                        BoardsDisplayStateManager boardsDisplayStateManager = ServiceLocator.getService(IEffectService.class).getBoardsDisplayStateManager();
                        // The manager may be null, and then CROP dispatches nothing.
                        if (boardsDisplayStateManager != null) {
                            boardsDisplayStateManager.dispatchEvent(new BoardItemEvent(null), null);
                        }
                        break;
                    }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
