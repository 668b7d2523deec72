/*
 * Converts story interaction users between the full model and a simple form that carries only the
 * user's ids, names, avatars and follow statuses. Both directions keep list order and size, map a
 * null list to null and a null user to a null user, and copy the interaction unchanged. Converting
 * to the simple form and back yields a User with only those eight fields set.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.SimpleStoryInteractionUser;
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.ViewerListSimpleUser;
import com.ss.android.ugc.aweme.story.model.StoryInteractionUser;

import java.util.ArrayList;
import java.util.List;

public final class StoryInteractionUserConverter {
    public static final List<SimpleStoryInteractionUser> toSimpleUsers(List<StoryInteractionUser> list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.getCapacity(list, 10));
            for (StoryInteractionUser storyInteractionUser : list) {
                User user = storyInteractionUser.getUser();
                // An item whose user is null still produces an entry with a null simple user, so
                // output indexes match input indexes.
                arrayList.add(new SimpleStoryInteractionUser(user == null ? null : new ViewerListSimpleUser(user.getUid(), user.getSecUid(), user.getNickname(), user.getUniqueId(), user.getAvatarThumb(), user.getAvatarMedium(), user.getFollowStatus(), user.getFollowerStatus()), storyInteractionUser.getStoryInteraction()));
            }
            return arrayList;
        }
        return null;
    }

    public static final List<StoryInteractionUser> toStoryInteractionUsers(List<SimpleStoryInteractionUser> list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.getCapacity(list, 10));
            for (SimpleStoryInteractionUser simpleStoryInteractionUser : list) {
                ViewerListSimpleUser viewerListSimpleUser = simpleStoryInteractionUser.user;
                User user = null;
                if (viewerListSimpleUser != null) {
                    User converted = new User();
                    String uid = viewerListSimpleUser.uid;
                    // The four string fields are set only when non-null, so the new User keeps its
                    // defaults otherwise. The avatars and follow statuses below are copied without
                    // checks.
                    if (uid != null) {
                        converted.setUid(uid);
                    }
                    String secUid = viewerListSimpleUser.secUid;
                    if (secUid != null) {
                        converted.setSecUid(secUid);
                    }
                    String nickname = viewerListSimpleUser.nickname;
                    if (nickname != null) {
                        converted.setNickname(nickname);
                    }
                    String uniqueId = viewerListSimpleUser.uniqueId;
                    if (uniqueId != null) {
                        converted.setUniqueId(uniqueId);
                    }
                    converted.setAvatarThumb(viewerListSimpleUser.avatarThumb);
                    converted.setAvatarMedium(viewerListSimpleUser.avatarMedium);
                    converted.setFollowStatus(viewerListSimpleUser.followStatus);
                    converted.setFollowerStatus(viewerListSimpleUser.followerStatus);
                    user = converted;
                }
                // An entry is added for every input item, with a null user when the simple user
                // was null.
                arrayList.add(new StoryInteractionUser(user, simpleStoryInteractionUser.storyInteraction));
            }
            return arrayList;
        }
        return null;
    }
}
