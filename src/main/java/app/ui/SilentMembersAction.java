/*
 * Listener action that casts its argument to PriorityMessageListener and passes the stored status,
 * conversation id and member list to onSilentMembers.
 */
package app.ui;

import java.util.List;

public final class SilentMembersAction implements Consumer5 {

    public final String conversationId;
    public final int status;
    public final List members;

    public SilentMembersAction(String str, int i, List list) {
        this.conversationId = str;
        this.status = i;
        this.members = list;
    }

    @Override
    public final void invoke(Object obj) {
        ((PriorityMessageListener) obj).onSilentMembers(this.status, this.conversationId, this.members);
    }
}
