/*
 * Produces localized sticker hint and title strings. Three hints are resolved once, when the class
 * loads, and stay fixed afterwards; the first is formatted with the current user's name. The
 * static builders put a user name into resource templates and fall back to a fixed string when the
 * name is null.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableString;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.Pair;

public final class StickerTextFactory {
    public static final String ownerDisplayHint;

    public static final String emptyHint;

    public static final String fallbackHint;

    static {
        Object placeholder = StickerTextFactory.ownerDisplayHint;
        UserNameFormatter2 formatter = UserNameFormatter2.INSTANCE;
        User currentUser = ((UserSession3) ServiceLocator15.instance.getAccountService2()).getCurrentUser();
        User user;
        // With no signed-in user, a blank User is formatted instead, so the formatter always
        // receives a non-null User.
        if (currentUser == null) {
            user = new User();
        } else {
            user = currentUser;
        }
        ownerDisplayHint = ViewHelper3.getStringOrEmpty(UserNameFormatter2.format(formatter, user, R.string.dn1, null, null, null, 8));

        emptyHint = ViewHelper3.getStringOrEmpty(R.string.dna);
        fallbackHint = ViewHelper3.getStringOrEmpty(R.string.dnb);
    }

    public static final String buildMentionText(String userName) {
        return userName != null ?
            ViewUtils5.format(ViewHelper3.getStringOrEmpty(R.string.jyt), Arrays.copyOf(new Object[]{userName}, 1)) :
            ViewHelper3.getStringOrEmpty(R.string.l0j);
    }

    public static final Spannable buildClickableText(String userName, BaseClickableSpan clickableSpan) {
        String viewMoreText = ViewHelper3.getStringOrEmpty(R.string.dn0);
        SpannableString spannableMessage = SpannableString.valueOf(ViewUtils7.formatString(R.string.dmz, userName, viewMoreText));
        // The clickable span covers the last viewMoreText.length() characters, so the template
        // must end with the view-more text. For a 30-character message and a 9-character view-more
        // text, the span runs from 21 to 30.
        Pair<Integer, Integer> viewMoreSpan = new Pair<>(spannableMessage.length() - viewMoreText.length(), spannableMessage.length());
        int start = ((Number) viewMoreSpan.getFirst()).intValue();
        int end = ((Number) viewMoreSpan.getSecond()).intValue();
        // If setSpan throws, the text is returned without the span.
        try {
            spannableMessage.setSpan(clickableSpan, start, end, 33);
        } catch (Throwable throwable) {
            // ignore
        }
        return spannableMessage;
    }

    public static final String buildUserTitle(String userName) {
        return userName != null ?
            ViewUtils7.formatString(R.string.dn_, userName) :
            ViewHelper3.getStringOrEmpty(R.string.ggm);
    }
}
