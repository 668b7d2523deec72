/*
 * Loads, once at class initialization, a string set from the search_image_bsr_white_list setting.
 * It falls back to an empty set when the read fails or gives nothing usable.
 */
package app.ui;

import java.util.Set;

import kotlin.text.a0;

public final class SearchImageBsrWhiteList {
    public static final Set<String> whiteList;

    static {
        Set set;
        try {
            String string = SettingsManager2.getPrimaryProvider().getString(31744, "search_image_bsr_white_list", "", true);
            // A null string, or one for which a0.LJJJ is true, maps to EmptySet. Otherwise the
            // comma-delimited pieces form the set.
            set = string != null && !a0.LJJJ(string) ? ListUtils17.toSet(a0.LJJL(string, new char[]{','}, false, 0, 6)) : EmptySet.INSTANCE;
        } catch (Exception e) {
            // An Exception from the provider leaves the set empty and does not fail class
            // initialization.
            set = EmptySet.INSTANCE;
        }
        whiteList = set;
    }
}
