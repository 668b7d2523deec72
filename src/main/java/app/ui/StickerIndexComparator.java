/*
 * Sorts InteractStickerStruct items in ascending order of their index values.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.Comparator;

public final class StickerIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return CompareUtils.compareValues(((InteractStickerStruct) o1).getIndex(), ((InteractStickerStruct) o2).getIndex());
    }
}
