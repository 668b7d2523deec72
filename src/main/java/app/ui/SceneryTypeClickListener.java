/*
 * Handles a tap on a layout type cell. When the picture view model already has a source bitmap, it
 * dispatches SceneryLayoutApplyAction for the cell's mode through the layout type view model's
 * withState. Without a source bitmap it shows a toast instead. A cell with no item ignores the
 * tap.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.typechunk.SceneryLayoutTypeCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.typechunk.SceneryLayoutTypeViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SceneryTypeClickListener implements View.OnClickListener {
    public final SceneryLayoutTypeCell cell;

    public SceneryTypeClickListener(SceneryLayoutTypeCell sceneryLayoutTypeCell) {
        this.cell = sceneryLayoutTypeCell;
    }

    @Override
    public final void onClick(View view) {
        SceneryLayoutTypeCellData sceneryLayoutTypeCellData = (SceneryLayoutTypeCellData) this.cell.getItem();
        if (sceneryLayoutTypeCellData != null) {
            SceneryLayoutTypeCell sceneryLayoutTypeCell = this.cell;
            // The source bitmap is read again from the picture view model on each click, so the
            // check uses the current picture.
            if (((SceneryPictureViewModel) sceneryLayoutTypeCell.pictureViewLazy.getValue()).getSourceBitmap() != null) {
                SceneryLayoutTypeCell sceneryLayoutTypeCell2 = sceneryLayoutTypeCell;
                SceneryLayoutTypeViewModel sceneryLayoutTypeViewModel = (SceneryLayoutTypeViewModel) sceneryLayoutTypeCell2.typeViewModel.getValue();
                // This mode is the one the apply action marks as selected and writes into the
                // board item's scenery content.
                int i = sceneryLayoutTypeCellData.mode;
                sceneryLayoutTypeViewModel.withState(new SceneryLayoutApplyAction(sceneryLayoutTypeViewModel, i));
                return;
            }
            // Nothing picked yet, so the layout cannot be applied: show a hint instead
            ToastParams toastParams = new ToastParams();
            toastParams.message = DisplayUtils.getStringResource(R.string.ugv);
            toastParams.tag = "ttlive_aiBoards5_noBgPick_toast";
            ToastUtils.show(toastParams);
        }
    }
}
