/*
 * Click handler that takes the scenery apply view model from the assem and has its scenery ability
 * apply the current board item with the flag set to false.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.SceneryBtmOperationAssem;

public final class SceneryBtmOperationClickListener implements View.OnClickListener {
    public SceneryBtmOperationClickListener(SceneryBtmOperationAssem assem) {
        this.assem = assem;
    }
    @Override
    public final void onClick(View v) {
        // The view model is fetched through getValue at click time, and the cast throws
        // ClassCastException if the held value is another type.
        SceneryApplyViewModel vm = (SceneryApplyViewModel)assem.applyViewModel.getValue();
        vm.sceneryAbility.applyBoardItem(false, vm.getHierarchyData().boardItem);
    }

    public final SceneryBtmOperationAssem assem;
}
