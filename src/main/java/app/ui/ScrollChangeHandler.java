/*
 * Scroll listener that lets the sheet's peek height grow with the vertical scroll position,
 * refreshing the layout only when the height actually rises.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ui.sheet.ChatCustomizeBottomSheet;

public final class ScrollChangeHandler implements View.OnScrollChangeListener {
    public final ChatCustomizeBottomSheet $peekHeightChanges;

    public ScrollChangeHandler(ChatCustomizeBottomSheet chatCustomizeBottomSheet) {
        this.$peekHeightChanges = chatCustomizeBottomSheet;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        ChatCustomizeBottomSheet sheet = this.$peekHeightChanges;
        // i2 is the new vertical scroll offset, and this handler only ever raises the peek height.
        // With 100 stored, an offset of 80 returns early, while 150 stores 150 and refreshes the
        // layout.
        if (sheet.sheetPeekHeight >= i2) {
            return;
        }
        sheet.sheetPeekHeight = i2;
        sheet.refreshLayout();
    }
}
