/*
 * Click handler for the bottom operation assem. On each tap it gets the SceneryApplyViewModel from
 * the assem's delegate and starts a DoneSceneryCoroutine for that view model.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.SceneryBtmOperationAssem;

public final class SceneryApplyClickListener implements View.OnClickListener {
    public final SceneryBtmOperationAssem assem;

    public SceneryApplyClickListener(SceneryBtmOperationAssem sceneryBtmOperationAssem) {
        this.assem = sceneryBtmOperationAssem;
    }

    @Override
    public final void onClick(View view) {
        final SceneryApplyViewModel sceneryApplyViewModel = (SceneryApplyViewModel) this.assem.sceneryApplyViewModel$delegate.getValue();
        // Launching in viewModelScope ties the coroutine to the view model, so clearing the view
        // model cancels it, not the click's view.
        CoroutineLauncher4.launch(ViewModelKt.getViewModelScope(sceneryApplyViewModel), null, null, new DoneSceneryCoroutine(sceneryApplyViewModel, null), 3);
    }
}
