/*
 * Confirmation callback for the avatar camera scene: on confirm it clears the recorded exit
 * method, marks the scene confirmed and then runs the optional finish callback; goBack always
 * reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.view.BaseSocialAvatarCameraScene;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneBackHandler2 implements TriggerCallback {
    public final BaseSocialAvatarCameraScene scene;
    public final Function0<Unit> onFinished;

    public SceneBackHandler2(BaseSocialAvatarCameraScene scene, Function0<Unit> onFinished) {
        this.scene = scene;
        this.onFinished = onFinished;
    }

    @Override
    public final void onConfirm() {
        ((SocialAvatarCameraSceneV2) this.scene).mViewModel.creationState.exitMethod = null;
        // The cast above requires a version-2 scene, and the confirmed flag is set before
        // onFinished runs, so the callback already sees it.
        Function0<Unit> function0 = this.onFinished;
        ((MutableValueHolder) this.scene.isConfirmed).setValue(Boolean.TRUE);
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean goBack() {
        return false;
    }
}
