/*
 * Thin wrapper over a SugarContext that reads the uid and inbox config from its message client on
 * each call, caching nothing.
 */
package app.ui;

public final class SugarAccount {
    public final SugarContext session;

    public SugarAccount(SugarContext sugarContext) {
        this.session = sugarContext;
    }

    public final ImConfig getInbox() {
        return this.session.getMsgClient().getInboxConfig();
    }

    public final long getUid() {
        return this.session.getMsgClient().getUid();
    }
}
