/*
 * Holds default show counts 0, 3, 7 and 30 beside a lazily created show-count config.
 */
package app.ui;

import java.util.List;

public final class ShowCountHolder {
    public static final List<Integer> defaultShowCounts = ListUtils9.listOf(0, 3, 7, 30);
    public static final LazyValue showCountConfig = LazyFactory2.createValue(ArrayAccessor2.get(257));
}
