/*
 * Ties a result callback to a scene and passes each result unchanged to the crop listener it was
 * given.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class SceneResultCallback extends SceneCallback {
    public final CropResultCallback callback;

    public SceneResultCallback(Scene scene, CropResultListener listener) {
        super(scene);
        this.callback = listener;
    }

    @Override // app.ui.SceneCallback
    public final void onResult(Object result) {
        this.callback.onResult(result);
    }
}
