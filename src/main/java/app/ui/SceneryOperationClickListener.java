/*
 * Handles taps on a scenery mode operation cell by reading its item and, if one is bound,
 * submitting a mode selection to the operation list view model. A CROP item must first pass two
 * checks: the picture view model must hold a saved picture, and the layout index must not be 0. If
 * either check fails, a toast with a tracking key is shown and the click ends there.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.cell.SceneryModeOperationCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.viewmodel.SceneryModeOperationListViewModel;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.tiktok.lite.R;

public final class SceneryOperationClickListener implements View.OnClickListener {

    public final SceneryModeOperationCell cell;

    public SceneryOperationClickListener(SceneryModeOperationCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SceneryModeOperationItem item = (SceneryModeOperationItem) this.cell.getItem();
        // A cell with no bound item ignores the click entirely.
        if (item != null) {
            SceneryModeOperationCell cell = this.cell;
            if (item.operationType == SceneryOperationType.CROP) {
                AssemVMLazy assemVMLazy = cell.pictureViewModel;
                DelegatedProperty<Object>[] delegatedProperties = SceneryModeOperationCell.propertyDelegates;
                SceneryPictureViewModel sceneryPictureViewModel = (SceneryPictureViewModel) assemVMLazy.getValue();
                // A null savedPicture stops the CROP path before the layout index is even read.
                if (((SceneryPictureState) sceneryPictureViewModel.getState()).savedPicture == null) {
                    ToastParams toastParams = new ToastParams();
                    toastParams.text = DisplayUtils3.getStringResource(R.string.ugv);
                    toastParams.trackingKey = "ttlive_aiBoards5_noBgPick_toast";
                    ToastUtils.show(toastParams);
                    return;
                }
                SceneryLayoutTypeViewModel sceneryLayoutTypeViewModel = (SceneryLayoutTypeViewModel) cell.layoutViewModel.getValue();
                int value = ((SceneryLayoutTypeState) sceneryLayoutTypeViewModel.getState()).selectedIndex;
                // Index 0 shows the same toast and tracking key as a missing picture, so both
                // cases look the same to the user.
                if (value == 0) {
                    ToastParams toastParams = new ToastParams();
                    toastParams.text = DisplayUtils3.getStringResource(R.string.ugv);
                    toastParams.trackingKey = "ttlive_aiBoards5_noBgPick_toast";
                    ToastUtils.show(toastParams);
                    return;
                }
            }
            AssemVMLazy assemVMLazy = cell.operationListViewModel;
            DelegatedProperty<Object>[] delegatedProperties2 = SceneryModeOperationCell.propertyDelegates;
            SceneryModeOperationListViewModel operationListViewModel = (SceneryModeOperationListViewModel) assemVMLazy.getValue();
            // withState hands the current list state to SceneryModeSelectLambda along with the
            // view model and item. Items that are not CROP arrive here without any checks.
            operationListViewModel.withState(new SceneryModeSelectLambda(operationListViewModel, item));
        }
    }
}
