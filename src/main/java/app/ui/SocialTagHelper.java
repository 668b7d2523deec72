/*
 * Tags feed items and gates a follow button. getTagType returns the SOCIAL value when
 * isSocialAweme holds, the AD value for a non-social ad, and otherwise null. canShowSocialFollow
 * needs a tag, an author whose follow status is 0 and no suppression entry in AwemeSuppressCache.
 * After that it accepts a non-empty school-mutual button while FeatureFlags103 is on, or a
 * socialUIConfig other than 1 or 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

public final class SocialTagHelper {
    public static Integer getTagType(Aweme aweme) {
        Integer num;
        if (aweme == null) {
            return null;
        }
        boolean isAd = AdUtils2.isAd(aweme);
        boolean isSocial = isSocialAweme(aweme);
        if (isSocial) {
            num = SocialTagType.SOCIAL.getValue();
        } else {
            num = null;
        }
        // Social wins over ad: an item that is both gets the SOCIAL value.
        if (!isSocial && isAd) {
            return SocialTagType.AD.getValue();
        }
        return num;
    }

    public static boolean isSocialAweme(Aweme aweme) {
        MatchedFriendStruct matchedFriendStruct;
        SchoolMutualStruct schoolMutualStruct;
        String button;
        // While the flag is on, a school-mutual button with text marks the item as social, but
        // only if SchoolAnchorHelper allows the anchor for this id. A null id is checked as "".
        if (FeatureFlags103.isEnabled()) {
            String aid = aweme.getAid();
            if (aid == null) {
                aid = "";
            }
            if (SchoolAnchorHelper.shouldShowFypAnchor(aid)) {
                User author = aweme.getAuthor();
                if (!(author == null || (matchedFriendStruct = author.getMatchedFriendStruct()) == null || (schoolMutualStruct = matchedFriendStruct.getSchoolMutualStruct()) == null || (button = schoolMutualStruct.getButton()) == null)) {
                    if (button.length() != 0) {
                        return true;
                    }
                }
            }
        }
        // Reached when the flag is off or the school check fails, so AwemeFilter4 decides.
        return AwemeFilter4.hasSocialInfo(aweme);
    }

    public static boolean canShowSocialFollow(Aweme aweme, Integer num) {
        User user;
        MatchedFriendStruct matchedFriendStruct;
        SchoolMutualStruct schoolMutualStruct;
        String button;
        Boolean bool;
        Integer type = num;
        // A caller may pass a precomputed tag; when it is null, the tag is derived from the item
        // here.
        if (num == null) {
            type = getTagType(aweme);
        }
        if (aweme == null) {
            user = null;
        } else {
            user = aweme.getAuthor();
        }
        // A follow status other than 0 rules the button out, as does a missing tag or author.
        if (type == null || user == null || user.getFollowStatus() != 0) {
            return false;
        }
        String key = AwemeSuppressCache.getKey(aweme);
        // An item marked suppressed under its cache key never shows the button, even when the
        // later checks would allow it.
        if (key != null && (bool = AwemeSuppressCache.suppressedById.get(key)) != null && bool.booleanValue()) {
            return false;
        }
        // Unlike isSocialAweme, this school-button check does not consult SchoolAnchorHelper.
        if (FeatureFlags103.isEnabled()) {
            User author = aweme.getAuthor();
            if (!(author == null || (matchedFriendStruct = author.getMatchedFriendStruct()) == null || (schoolMutualStruct = matchedFriendStruct.getSchoolMutualStruct()) == null || (button = schoolMutualStruct.getButton()) == null)) {
                if (button.length() != 0) {
                    return true;
                }
            }
        }
        User author2 = aweme.getAuthor();
        if (author2 == null) {
            return false;
        }
        MatchedFriendStruct matchedFriendStruct2 = author2.getMatchedFriendStruct();
        if (matchedFriendStruct2 == null) {
            return false;
        }
        int socialUIConfig = matchedFriendStruct2.getSocialUIConfig();
        // Example: socialUIConfig 2 or 1 gives false, while 0 or 3 gives true.
        return !ListUtils16.asList(new Integer[]{2, 1}).contains(socialUIConfig);
    }
}
