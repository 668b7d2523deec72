/*
 * Back handler for a SocialRecordScene: onConfirm does nothing, while goBack finishes the scene
 * and always returns true.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene;

public final class SceneBackHandler implements TriggerCallback {
    public final SocialRecordScene scene;

    public SceneBackHandler(final SocialRecordScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final boolean goBack() {
        this.scene.finish();
        return true;
    }
}
