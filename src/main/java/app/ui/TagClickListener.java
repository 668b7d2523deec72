/*
 * Hands the Integer stored in the clicked view's tag under R.id.u06 to the controller's
 * onTagSelected; a tag of any other type makes the cast throw.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class TagClickListener implements View.OnClickListener {
    public final PickerController controller;

    public TagClickListener(PickerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        PickerController pickerController = this.controller;
        pickerController.onTagSelected((Integer) view.getTag(R.id.u06));
    }
}
