/*
 * Pager callback that, when a page is selected, records the tab index and its key in the scene
 * action and refreshes that page's list; scroll events are ignored.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;

public final class TabPageChangeListener2 implements PageChangeCallback {
    
    public final ArrayList<EditKeyValue> keyValues;
    public final TextTemplateFragment editor;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        String key;
        // A position with no entry gives a null key, which is sent as an empty string, so the pair
        // always carries a string.
        EditKeyValue editKeyValue = (EditKeyValue) ListUtils17.getOrNull(i, keyValues);
        if (editKeyValue != null) {
            key = editKeyValue.key;
        } else {
            key = null;
        }
        ((TextTemplateSceneAction) editor.getSceneAction()).setCurrentTab.invoke(new Pair<>(Integer.valueOf(i), key == null ? "" : key));
        TextTemplatePagerAdapter pagerAdapter = editor.stateHolder;
        // The adapter is refreshed only when the page holder exists and has a recycler view and a
        // non-empty item list, so empty pages are not redrawn.
        if (pagerAdapter != null) {
            TemplatePageHolder holder = pagerAdapter.pageHolders.get(i);
            if (holder != null && holder.recyclerView != null && !holder.items.isEmpty()) {
                RecyclerAdapter adapter = holder.pageAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public TabPageChangeListener2(TextTemplateFragment textTemplateFragment, ArrayList<EditKeyValue> arrayList) {
        this.editor = textTemplateFragment;
        this.keyValues = arrayList;
    }
}
