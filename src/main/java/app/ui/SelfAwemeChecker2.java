/*
 * Reports whether an aweme passes AwemeFilter3 and was authored by the current account, comparing
 * the account service's current user id with the author's uid.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class SelfAwemeChecker2 {

    public static boolean isSelfAweme(Aweme aweme) {
        boolean allowed = AwemeFilter3.isAllowed(aweme);

        // The aweme must be non-null, and a null author makes the result false.
        User author = aweme.getAuthor();
        boolean isSelf = false;
        if (author != null) {
            IAccountUserService accountService = (IAccountUserService) ServiceLocator31.get();
            String currentUserId = accountService.getCurUserId();
            String authorUid = author.getUid();
            isSelf = StringUtils7.isEqual(currentUserId, authorUid);
        }

        return allowed && isSelf;
    }
}
