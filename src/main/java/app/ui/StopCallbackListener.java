/*
 * Invokes the owning config's stopCallback on resume and ignores finish, action and header
 * callbacks.
 */
package app.ui;

public final class StopCallbackListener implements ContactSelectorListener {
    public final CollectionInviteFriendTemplateConfig owner;

    public StopCallbackListener(CollectionInviteFriendTemplateConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void onResume() {
        // Runs on each onResume call, not only the first, so the callback must tolerate repeats.
        this.owner.stopCallback.invoke();
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onAction(ContactAction uu) {
    }

    @Override
    public final void onHeader(DeferredCallback uu) {
    }
}
