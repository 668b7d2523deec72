/*
 * A ResumableAction that KycPendingAction registers so the wallet flow can continue with its
 * session id.
 */
package app.ui;

public final class SessionResumeAction implements ResumableAction {
    public final WalletFlow flow;
    public final String sessionId;

    public SessionResumeAction(WalletStepChain walletStepChain, String str) {
        this.flow = walletStepChain;
        this.sessionId = str;
    }

    @Override
    public final void resume() {
        // Resumes with just the session id, passing null for the other two arguments.
        this.flow.resumeFlow(null, this.sessionId, null);
    }
}
