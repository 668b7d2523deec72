/*
 * Pre-create callback that forwards onPreCreate directly to the captured activity's
 * onRootScenePreCreate.
 */
package app.ui;

public final class RootScenePreCreateCallback implements SafActivityCallBack {
    public final SafActivity activity;

    public RootScenePreCreateCallback(SafActivity safActivity) {
        this.activity = safActivity;
    }

    @Override
    public final void onPreCreate() {
        this.activity.onRootScenePreCreate();
    }
}
