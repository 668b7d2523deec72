package app.ui;

import java.util.List;

public final class SelectionRangeFinder {
    /**
     * Returns the first range in list order that contains start..end, bounds inclusive. Returns
     * null when none does, including for an empty list.
     */
    public static final TextSelectionRange findContaining(int start, int end, List<TextSelectionRange> list) {
        for (TextSelectionRange textSelectionRange : list) {
            if (textSelectionRange.containsRange(start, end)) {
                return textSelectionRange;
            }
        }
        return null;
    }
}
