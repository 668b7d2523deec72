/*
 * Shared click listener that, on each click, sets a dismiss callback on the clicked view, carrying
 * the success sheet state.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetClickListener implements View.OnClickListener {
    public static final SheetClickListener INSTANCE = new SheetClickListener();

    @Override
    public final void onClick(View view) {
        String pageId = TuxSheet._pnsPageId;
        SheetHelper.setViewDismissCallback(view, SuccessSheetState.INSTANCE);
    }
}
