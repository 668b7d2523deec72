/*
 * Handles page selection. It clears the holder's pending flag, maps the pager position to a
 * sticker set and a position inside it, stores the set index in a static, and refreshes the panel.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class TabPageChangeListener3 extends NoopPageChangeListener {
    public final StickerPagerHolder panel;

    public TabPageChangeListener3(StickerPagerHolder panel) {
        this.panel = panel;
    }

    @Override
    public final void onPageSelected(int position) {
        StickerPagerHolder p = panel;
        p.selectionPending = false;
        PageState ps = p.pageState;
        // A negative position leaves the current set unchanged; getClass only acts as a null check
        // on the page state.
        if (position < 0) {
            ps.getClass();
        } else {
            // Sets are laid out back to back. For example, counts 3 and 5 place position 4 in set
            // 1 at local position 1, while a position past the last set changes nothing.
            int sectionStart = 0;
            for (int i = 0; i < ((ArrayList) ps.items).size(); i++) {
                StickerSetItem item = ListProtector.get(ps.items, i);
                if (position < item.getCount() + sectionStart) {
                    ps.currentIndex = i;
                    ps.currentItem = item;
                    item.selectPosition(position - sectionStart);
                    break;
                }
                sectionStart += item.getCount();
            }
        }
        StickerPagerHolder panel1 = panel;
        // lastIndex is static, so it holds the selection of whichever holder handled a page change
        // most recently.
        StickerPagerHolder.lastIndex = panel1.pageState.currentIndex;
        panel1.refresh();
    }
}
