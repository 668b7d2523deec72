/*
 * Turns an integer code into an action for the layout selector. 0 sends a BoardItemEvent with a
 * null item to the boards display state manager. 1 and 3 apply the scenery state through the
 * SceneryApplyViewModel. Any other value, for example 2, does nothing.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.SceneryLayoutSelectorAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryLayoutSelectorIntObserver extends LambdaBase implements Function2 {
    public final SceneryLayoutSelectorAssem $assem;

    public SceneryLayoutSelectorIntObserver(SceneryLayoutSelectorAssem sceneryLayoutSelectorAssem) {
        super(2);
        this.$assem = sceneryLayoutSelectorAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number, and only its intValue() counts, so 1L acts like 1.
        int intValue = ((Number) obj2).intValue();
        AssemVMLazy lazy = this.$assem.sceneryApplyViewModel$delegate;
        DelegatedProperty<Object>[] kPropertyArr = SceneryLayoutSelectorAssem.delegatedProperties;
        // The view model is resolved from its delegate before branching, even for codes that do
        // not use it.
        SceneryApplyViewModel sceneryApplyViewModel = (SceneryApplyViewModel) lazy.getValue();
        if (intValue != 0) {
            if (intValue == 1) {
                sceneryApplyViewModel.applySceneryState();
            } else if (intValue == 3) {
                sceneryApplyViewModel.applySceneryState();
            }
        } else {
            BoardsDisplayStateManager boardsDisplayStateManager = ServiceLocator.getService(IEffectService.class).getBoardsDisplayStateManager();
            // When the manager is null, code 0 has no effect.
            if (boardsDisplayStateManager != null) {
                boardsDisplayStateManager.dispatchEvent(new BoardItemEvent(null), null);
            }
        }
        return Unit.INSTANCE;
    }
}
