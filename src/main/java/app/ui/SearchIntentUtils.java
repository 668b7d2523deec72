/*
 * Maps integer values to KeyFrameIntent entries and tests whether an intent, given directly or
 * read from search info, is above the DEFAULT value.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchAwemeInfo;

import java.util.Iterator;

public final class SearchIntentUtils {

    /**
     * Scans the entries in order and returns the first whose value matches; a value that no entry
     * uses yields DEFAULT rather than null.
     */
    public static KeyFrameIntent fromValue(int value) {
        Iterator iterator = KeyFrameIntent.getEntries().iterator();

        KeyFrameIntent match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            match = (KeyFrameIntent)iterator.next();
        } while(match.getValue() != value);

        KeyFrameIntent result = match;
        if (match == null) {
            result = KeyFrameIntent.DEFAULT;
        }

        return result;
    }

    public static boolean hasIntent(SearchAwemeInfo info) {
        Integer intentType;
        label31: {
            if (info != null) {
                intentType = info.getIntentType();
                if (intentType != null) {
                    break label31;
                }
            }

            // Null info or a null intent type is treated as DEFAULT, so the check below returns
            // false.
            intentType = KeyFrameIntent.DEFAULT.getValue();
        }

        boolean result;
        // Only values strictly above DEFAULT count; equal or lower values return false.
        if (intentType > KeyFrameIntent.DEFAULT.getValue()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static boolean isNonDefault(KeyFrameIntent intent) {
        boolean result;
        // A null intent returns false.
        if (intent != null && intent.getValue() > KeyFrameIntent.DEFAULT.getValue()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
