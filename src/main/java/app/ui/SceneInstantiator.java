package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;

public final class SceneInstantiator implements SceneInstantiatorFactory {

    public final SceneProvider3 scene;

    public SceneInstantiator(SceneProvider3 Scene) {
        scene = Scene;
    }

    /**
     * Ignores class loader, name and bundle and always returns the same scene.
     */
    @Override
    public Scene create(ClassLoader classLoader, String name, Bundle bundle) {
        return scene;
    }
}
