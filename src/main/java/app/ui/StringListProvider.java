package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

/**
 * Exposes a fixed list of strings through {@link ItemProvider}, indexed 0..size-1.
 */
public final class StringListProvider
        implements ItemProvider {

    public final List<String> items;

    /**
     * @param items the strings this provider exposes, in order
     */
    public StringListProvider(List<String> items) {
        // The list is stored by reference, not copied, so later changes to it show up in getItem
        // and size.
        this.items = items;
    }

    @Override
    public final Object getItem(int position) {
        // Out-of-range positions yield an empty string.
        if (position < 0 || position >= items.size()) {
            return "";
        }
        // Reached only for positions already checked to be in range.
        return ListProtector.get(items, position);
    }

    @Override
    public final int size() {
        return items.size();
    }
}
