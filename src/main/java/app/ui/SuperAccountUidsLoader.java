/*
 * On each result, stores the SuperAccountList as data and rebuilds uids from its users' uids in
 * list order.
 */
package app.ui;

import com.ss.android.ugc.aweme.friends.model.SuperAccountList;
import com.ss.android.ugc.aweme.friends.model.UserWithAweme;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuperAccountUidsLoader extends DataHolder {
    @Nullable
    public List<String> uids;
    @NotNull
    public final RelationApiHolder relationApi = RelationApiHolder.INSTANCE;

    @Override
    public final void handleSuperAccountResult(Object result) {
        SuperAccountList list = (SuperAccountList) result;
        data = list;
        // An existing list is cleared and reused rather than replaced, so anyone holding that
        // reference sees the new contents.
        List<String> cachedUids = uids;
        if (cachedUids == null) {
            ArrayList<String> newList = new ArrayList<>();
            uids = newList;
        } else {
            cachedUids.clear();
        }

        // A null result or null user list leaves uids empty, never null, after this call.
        if (list != null && list.getUserList() != null) {
            for (UserWithAweme user : list.getUserList()) {
                List<String> currentUids = uids;
                String uid = user.getUid();
                currentUids.add(uid);
            }
        }
    }
}
