/*
 * Turns a numeric name type into a display mode: 1 gives username, 2 nickname and 3 alias.
 */
package app.ui;

public final class SearchTypeMapper {
    public static NameDisplayMode toDisplayMode(Integer num) {
        if (num != null) {
            if (num.intValue() == 1) {
                return NameDisplayMode.USERNAME;
            }
            if (num.intValue() == 2) {
                return NameDisplayMode.NICKNAME;
            }
            if (num.intValue() == 3) {
                return NameDisplayMode.ALIAS;
            }
            // Any other number, e.g. 0 or 4, falls back to DEFAULT, as null does.
            return NameDisplayMode.DEFAULT;
        }
        return NameDisplayMode.DEFAULT;
    }
}
