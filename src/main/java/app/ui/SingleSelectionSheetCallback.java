package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.bytedance.tux.sheet.selectsheet.TuxSingleSelectionSheet;

public final class SingleSelectionSheetCallback extends PoiSheetBottomCallbackBase {
    public final TuxSingleSelectionSheet sheet;

    public SingleSelectionSheetCallback(TuxSingleSelectionSheet tuxSingleSelectionSheet) {
        this.sheet = tuxSingleSelectionSheet;
    }

    // Lightens the dialog dim while the sheet slides below its resting position
    @Override
    public final void onSlide(View view, float f) {
        Window window;
        // Positive offsets leave the current dim as it is.
        if (!(f <= 0.0f)) {
            return;
        }
        Dialog dialog = this.sheet.getDialog();
        // The update is skipped if either the dialog or its window is missing.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Dim falls from 0.5 at offset 0 to 0 at offset -1; for example, -0.4 gives 0.3.
            window.setDimAmount((1 + f) * 0.5f);
        }
    }

    @Override
    public final void onStateChanged(int i, View view) {
    }
}
