/*
 * A ResumableAction that continues a WalletFlow with the stored session id when resumed.
 */
package app.ui;

public final class SessionReplayAction implements ResumableAction {
    public final WalletFlow flow;
    public final String sessionId;

    public SessionReplayAction(WalletStepChain walletStepChain, String str) {
        this.flow = walletStepChain;
        this.sessionId = str;
    }

    @Override
    public final void resume() {
        // Only the session id is passed on; the other two arguments are null.
        this.flow.resumeFlow(null, this.sessionId, null);
    }
}
