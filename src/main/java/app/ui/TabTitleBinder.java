/*
 * Sets each tab's text to the string at the same position in tabNames.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class TabTitleBinder implements TabResultCallback {
    public final List<String> tabNames;

    public TabTitleBinder(List<String> list) {
        // The list is kept by reference, so titles are read at call time and later edits to the
        // list show up.
        this.tabNames = list;
    }

    @Override // app.ui.TabResultCallback
    public final void onResult(PagerTab tab, int i) {
        tab.setText(ListProtector.get(this.tabNames, i));
    }
}
