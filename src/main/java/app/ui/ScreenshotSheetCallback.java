/*
 * Share-view action handler for the screenshot fragment. An item click sets the fragment's dismiss
 * callback to the SuccessSheetState instance, whatever state was passed. Tab changes and
 * runOnReady do nothing.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.screenshot.ScreenshotShareFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenshotSheetCallback implements ShareViewActions {
    public final ScreenshotShareFragment fragment;

    public ScreenshotSheetCallback(ScreenshotShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(SheetState8 state) {
        String pageId = TuxSheet._pnsPageId;
        // The state argument is ignored; SuccessSheetState is always used.
        DialogUtils5.setFragmentDismissCallback(fragment, SuccessSheetState.INSTANCE);
    }

    @Override
    public final void onTabChanged(int tabIndex) {
    }

    /**
     * The passed function is neither stored nor invoked.
     */
    @Override
    public final void runOnReady(Function0<Unit> function0) {
    }
}
