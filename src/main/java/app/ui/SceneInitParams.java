/*
 * Constructing it refreshes the current user; the timestamp it reads is discarded.
 */
package app.ui;

public final class SceneInitParams {
    public SceneInitParams() {
        System.currentTimeMillis();
        CurrentUserHelperKt.refreshCurrentUser();
    }
}
