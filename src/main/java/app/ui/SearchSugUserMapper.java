/*
 * Turns search suggestion data into profile User objects and formats a user's post count for
 * display. toUser copies identity, avatar, privacy, follow, count and story fields from the
 * suggestion's SugExtraInfo, and it swaps username and nickname when RegionProvider7 reports
 * swapped names. formatAwemeCount hides the count for some private accounts.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.model.SugExtraInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;

public final class SearchSugUserMapper {

    public static final SearchSugUserMapper INSTANCE = new SearchSugUserMapper();

    /**
     * Returns null for an accurate private account unless the follow status is 1 or 2. Otherwise
     * it formats the count with NumberFormatter5 and inserts it into the qh plural string, whose
     * form is chosen from the raw count.
     */
    public static String formatAwemeCount(User user) {
        if (user.isAccuratePrivateAccount() && user.getFollowStatus() != 1 && user.getFollowStatus() != 2) {
            return null;
        }
        String strFormat = NumberFormatter5.format(user.getAwemeCount());
        return ResourceHelper4.getQuantityTextFormatted(R.plurals.qh, user.getAwemeCount(), strFormat);
    }

    /**
     * Returns null when the suggestion has no extra info; str is stored as the user's request ID.
     */
    public static User toUser(SearchSugEntity searchSugEntity, String str) {
        MatchedFriendStruct matchedFriendStruct;
        SugExtraInfo sugExtraInfo = searchSugEntity.sugExtraInfo;
        if (sugExtraInfo == null) {
            return null;
        }
        User user = new User();
        user.setUid(sugExtraInfo.getUserId());
        user.setSecUid(sugExtraInfo.getSecUserId());
        // When names are swapped, the suggestion's nickname becomes uniqueId and its username
        // becomes nickname; otherwise each maps directly.
        user.setUniqueId(RegionProvider7.isNameSwapped() ? sugExtraInfo.getUserNickname() : sugExtraInfo.getUsername());
        user.setNickname(RegionProvider7.isNameSwapped() ? sugExtraInfo.getUsername() : sugExtraInfo.getUserNickname());
        // The avatar URI serves both as the uri and as the only entry of the URL list.
        UrlModel urlModel = new UrlModel();
        urlModel.setUri(sugExtraInfo.getUserAvatarUri());
        urlModel.setUrlList(Collections.singletonList(sugExtraInfo.getUserAvatarUri()));
        user.setAvatarMedium(urlModel);
        user.setPrivateAccount(sugExtraInfo.isPrivateAccount());
        user.setFollowStatus(sugExtraInfo.getFollowStatusFromApi());
        user.setFollowerStatus(sugExtraInfo.getFollowerStatus());
        // The follower and post counts arrive as longs and are narrowed to int.
        user.setFollowerCount((int) sugExtraInfo.getFollowerCount());
        user.setAwemeCount((int) sugExtraInfo.getAwemeCount());
        String matchedFriendStruct2 = sugExtraInfo.getMatchedFriendStruct();
        // A missing matched-friend string leaves the struct null; otherwise JsonParser2 parses it
        // into a MatchedFriendStruct.
        if (matchedFriendStruct2 != null) {
            matchedFriendStruct = (MatchedFriendStruct) JsonParser2.parse(matchedFriendStruct2, MatchedFriendStruct.class);
        } else {
            matchedFriendStruct = null;
        }
        user.setMatchedFriendStruct(matchedFriendStruct);
        user.setStoryStatus(sugExtraInfo.getUserStoryStatus());
        user.setCanMessageFollowStatusList(sugExtraInfo.getCanMessageFollowStatusList());
        user.setRequestId(str);
        // fakeDataInfo is assigned directly to the field rather than through a setter.
        user.fakeDataInfo = sugExtraInfo.getFakeDataInfo();
        return user;
    }
}
