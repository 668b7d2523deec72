/*
 * Comparator for string keys, shared through SEGMENT_ORDER, that puts null first and otherwise
 * orders keys by String.compareTo or by the difference of two parsed integers.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.Comparator;

import kotlin.text.a0;

public final class SegmentOrderComparator<T> implements Comparator {

    public static final SegmentOrderComparator SEGMENT_ORDER = new SegmentOrderComparator<>();

    // Nulls sort first; qualifying keys compare by the integer before the first "x", others by string order.
    @Override
    public int compare(Object a, Object b) {
        String key1 = (String) a;
        String key2 = (String) b;
        if (key1 == null) {
            // Two nulls compare as equal, and a null ahead of a non-null gives -1.
            return key2 != null ? -1 : 0;
        }
        if (key2 == null) return 1;
        // Unless a0.LJJIIJZLJL holds for both keys with "x", plain string order is used.
        if (!a0.LJJIIJZLJL(key1, "x", false) || !a0.LJJIIJZLJL(key2, "x", false)) {
            return key1.compareTo(key2);
        }
        // Any throwable while taking or parsing the first element of either a0.LJJLI result falls
        // back to string order.
        try {
            String seg1 = (String) a0.LJJLI(key1, new String[]{"x"}, 0, 6).get(0);
            return CastIntegerProtector.parseInt(seg1) - CastIntegerProtector
                    .parseInt((String) a0.LJJLI(key2, new String[]{"x"}, 0, 6).get(0));
        } catch (Throwable e) {
            return key1.compareTo(key2);
        }
    }
}
