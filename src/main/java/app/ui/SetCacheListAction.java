/*
 * Stores a new user list for a LinkRoleInfo2 and tells listeners, in one of two ways chosen by a
 * setting. When the setting is enabled, it logs the link mic ids, sets the user cache and
 * registers a PositionsUpdateListener, which later broadcasts on the main thread. When it is
 * disabled, it registers the given callback and broadcasts onUsersRefreshed(previousUsers, users)
 * at once on the calling thread.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixUpdateLocalLinkedList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetCacheListAction extends LambdaBase implements Function0 {
    public final LinkRoleInfo2 userManager;
    public final List<LinkUser> users;
    public final CohostListener4 callback;
    public final List<LinkUser> previousUsers;

    public SetCacheListAction(LinkRoleInfo2 userManager, List<LinkUser> users, CohostListener4 callback, List<LinkUser> previousUsers) {
        super(0);
        this.userManager = userManager;
        this.users = users;
        this.callback = callback;
        this.previousUsers = previousUsers;
    }

    @Override
    public final Object invoke() {
        if (LinkMicFixUpdateLocalLinkedList.INSTANCE.isEnable()) {
            long startTs = System.currentTimeMillis();
            String tag = userManager.tag;
            StringBuilder builder = new StringBuilder("setCacheList[").append(startTs).append("]: list=");
            ArrayList<String> linkMicIds = new ArrayList<>();
            // Users with a null link mic id are left out of both the log and the registered ids;
            // for example, ids ["a", null] give [a].
            for (LinkUser user : users) {
                String linkMicId = user.getLinkMicId();
                if (linkMicId != null) {
                    linkMicIds.add(linkMicId);
                }
            }
            Logger26.i(tag, builder.append(linkMicIds).append(", isUpdating:").append(userManager.userCache.loading.get()).toString());
            // The cache is set whether or not a session exists. Without a session, no listener is
            // registered and no onUsersRefreshed follows in this branch.
            userManager.userCache.setItems(users);
            LinkMicSession5 session = userManager.session;
            if (session != null) {
                List<LinkUser> list = users;
                ArrayList<String> mediaIds = new ArrayList<>();
                for (LinkUser user : list) {
                    String linkMicId = user.getLinkMicId();
                    if (linkMicId != null) {
                        mediaIds.add(linkMicId);
                    }
                }
                // The lists are passed as (previousUsers, users) into the users and previousUsers
                // slots, so the later broadcast delivers the previous list first, matching the
                // other branch.
                session.registerListeners(new PositionsUpdateListener(userManager, startTs, callback, previousUsers, users), mediaIds);
            }
        } else {
            LinkMicSession5 session2 = userManager.session;
            if (session2 != null) {
                List<LinkUser> list2 = users;
                ArrayList<String> mediaIds = new ArrayList<>();
                for (LinkUser user : list2) {
                    String linkMicId = user.getLinkMicId();
                    if (linkMicId != null) {
                        mediaIds.add(linkMicId);
                    }
                }
                // In this branch the cache is not set, and the callback is registered directly
                // rather than being wrapped.
                session2.registerListeners(callback, mediaIds);
            }
            CopyOnWriteArrayList<CohostListener4> listeners = userManager.listeners;
            List<LinkUser> list3 = previousUsers;
            List<LinkUser> list4 = users;
            // Listeners are called immediately, even when there is no session to register with.
            for (CohostListener4 listener : listeners) {
                listener.onUsersRefreshed(list3, list4);
            }
        }
        return Unit.INSTANCE;
    }
}
