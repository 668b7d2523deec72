/*
 * Callback for an auto reply request that only logs the outcome under the
 * TeamPairStep3InvitationHandler tag: an error line on failure and an info line on success.
 * Neither the error code and cause nor the success result are included in the log.
 */
package app.ui;

public final class TeamPairAutoReplyCallback implements Callback2<AutoReplyResponse> {
    public final TeamPairHandler owner;

    public TeamPairAutoReplyCallback(TeamPairHandler teamPairHandler) {
        this.owner = teamPairHandler;
    }

    @Override
    public final void onError(InviteError2 code, Throwable reason) {
        this.owner.getClass();
        Logger20.e("TeamPairStep3InvitationHandler", "auto reply failed");
    }

    @Override
    public final void onSuccess(CallbackResult result) {
        this.owner.getClass();
        Logger20.i("TeamPairStep3InvitationHandler", "auto reply succeeded");
    }
}
