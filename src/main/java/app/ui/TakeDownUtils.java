/*
 * Checks whether a video is taken down: only take-down reasons 6 or 8 count, and the filter
 * variant also requires AwemeFilter5 to match.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class TakeDownUtils {
    public static boolean isTakeDown(Aweme aweme) {
        return aweme != null && (aweme.getTakeDownReason() == 6 || aweme.getTakeDownReason() == 8);
    }

    public static boolean isTakeDownForFilter(Aweme aweme) {
        return isTakeDown(aweme) && AwemeFilter5.matches(aweme);
    }

    /**
     * Returns empty text for null items, stories or type 40. Otherwise it returns the item's
     * non-empty take-down description when the item is taken down, and string resource i in all
     * other cases.
     */
    public static String getTakeDownText(int i, Aweme aweme) {
        if (aweme != null && !aweme.getIsTikTokStory() && aweme.getAwemeType() != 40) {
            return (TextUtils.isEmpty(aweme.getTakeDownDesc()) || !isTakeDown(aweme)) ? AppContextHolder20.getContext().getString(i) : aweme.getTakeDownDesc();
        }
        return "";
    }
}
