/*
 * Receives string-pair writes and acts by kind. Kinds 0 and 1 reset a FriendsVideoScrollTracker's
 * last item id and ignore both arguments. Kinds 2 and 3 store the second string on a
 * UserUpdateOwner and notify it.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.helper.FriendsVideoScrollTracker;

public class StringPairCallback2 implements KeyValueWriter {

    public final int kind;
    public Object target;

    public StringPairCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void write(String str, String str2) {
        switch (kind) {
            case 0:
                ((FriendsVideoScrollTracker) this.target).lastItemId = "";
                return;
            case 1:
                ((FriendsVideoScrollTracker) this.target).lastItemId = "";
                return;
            // Kinds 2 and 3 differ only in the field written, and neither uses the first argument.
            case 2:
                ((UserUpdateOwner) this.target).primaryValue = str2;
                ((UserUpdateOwner) this.target).notifyUpdate();
                return;
            case 3:
                ((UserUpdateOwner) this.target).secondaryValue = str2;
                ((UserUpdateOwner) this.target).notifyUpdate();
                return;
            default:
                return;
        }
    }
}
