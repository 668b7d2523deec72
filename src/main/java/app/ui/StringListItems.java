/*
 * Exposes a string list as an indexed item source whose count is the list size.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class StringListItems implements IndexedItemSource2 {
    public final List<String> values;

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to size minus 1, including negatives, return an empty string without
        // reading the list.
        return position >= 0 && position < values.size() ? ListProtector.get(values, position) : "";
    }

    @Override
    public int getCount() {
        return values.size();
    }

    public StringListItems(List<String> values) {
        this.values = values;
    }
}
