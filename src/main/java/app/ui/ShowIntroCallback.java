/*
 * Callback that marks its scene initialized on success. onFail does nothing, and onResult only
 * unboxes the Boolean, which throws if it is null.
 */
package app.ui;

public final class ShowIntroCallback implements ResultCallback {
    public final AiCreateScene scene;

    public ShowIntroCallback(AiCreateScene aiCreateScene) {
        this.scene = aiCreateScene;
    }

    @Override
    public final void onResult(Boolean bool) {
        bool.booleanValue();
    }

    @Override
    public final void onFail() {
    }

    @Override
    public final void onSuccess() {
        this.scene.isInitialized = true;
    }
}
