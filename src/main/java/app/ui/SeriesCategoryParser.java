/*
 * Turns a category string into a SeriesCategory, accepting either the constant name or a digit
 * string, and returns null for anything else.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.SeriesCategory;

public final class SeriesCategoryParser {
    public static final int DEFAULT_VALUE = 0;

    /**
     * For example, "1" and "MINI_DRAMA" both give MINI_DRAMA, "0" and "DEFAULT" give DEFAULT, and
     * "2", lowercase names or null give null.
     */
    public static SeriesCategory parse(String category) {
        if (category == null) return null;
        switch (category) {
            case "MINI_DRAMA":
            case "1":
                return SeriesCategory.MINI_DRAMA;
            case "DEFAULT":
            case "0":
                return SeriesCategory.DEFAULT;
            default:
                return null;
        }
    }
}
