/*
 * Declares the contact store used for sharing: synchronous lookups by user id and sec user id, a
 * cache of matched friends, and suspending fetch, load, merge and sync calls. The suspending
 * methods take a Continuation and return Object, following the Kotlin suspend convention, so they
 * may return either a result or a suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ShareContactRepository {
    void addContact(IMUser user);

    void cacheMatchedFriends(Map<String, MatchedFriendStruct> friends);

    void clearCache();

    Object fetchContact(String userId, String secUserId, boolean fromRemote, Continuation<? super IMUser> continuation);

    /**
     * fetchUsers and syncContacts take concrete continuation classes instead of a plain
     * Continuation, so Java callers must pass those classes or subclasses of them.
     */
    Object fetchUsers(List userIds, InnerFetchIMUserListContinuation continuation);

    IMUser findContact(String userId, String secUserId, String source);

    IMUser findContactByName(String userId, String secUserId, String source);

    List<IMUser> getAllFriends();

    IMUser getContactById(String userId, String secUserId);

    MatchedFriendStruct getMatchedFriend(String userId);

    Object loadContacts(String source, List userIds, Continuation continuation, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    Object mergeContacts(IMUser oldUser, IMUser newUser, UserUpdateConfig updateConfig, Continuation<? super Unit> continuation);

    Object syncContacts(List users, SuspendContinuationImpl continuation);

    void updateContact(UserQueryCallback callback, String userId, String secUserId, String source, boolean refresh);

    void updateContactState(UserQueryCallback callback, String userId, String secUserId, String source, boolean refresh);
}
