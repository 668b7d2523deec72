package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class SingleChatUserResolver implements SessionUserResolver {
    public final ShareContactRepository userRepository;

    public SingleChatUserResolver() {
        IMContactApi.DEFAULT.getClass();
        IMContactService contactService = ContactServiceHolder.getInstance();
        // The repository is fetched once here and reused for every lookup.
        this.userRepository = contactService.getContactRepository();
    }

    @Override
    public IMUser resolveUser(SessionInfo sessionInfo) {
        IMUser fromUser = sessionInfo.getSingleChatFromUser();
        if (fromUser == null) {
            // A session without a sender user yields null, with no repository lookup.
            return null;
        }
        IMUser cached = this.userRepository.findContactByName(
                fromUser.getUid(), fromUser.getSecUid(), "im_local_db");
        if (cached != null) {
            return cached;
        }
        // When the repository has no match, the session's own user object is returned unchanged.
        return fromUser;
    }
}
