/*
 * Listener action that casts its argument to PriorityMessageListener and passes the stored status
 * and conversation id to onSilentStatus.
 */
package app.ui;

public final class SilentStatusAction implements Consumer5 {

    public final String conversationId;
    public final int status;

    public SilentStatusAction(String str, int i) {
        this.conversationId = str;
        this.status = i;
    }

    @Override
    public final void invoke(Object obj) {
        ((PriorityMessageListener) obj).onSilentStatus(this.status, this.conversationId);
    }
}
