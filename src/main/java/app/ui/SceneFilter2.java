/*
 * Scene filter that accepts every scene and never rejects one.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class SceneFilter2 implements SceneFilter3<Scene> {
    @Override
    public final boolean accept(Scene scene) {
        return true;
    }
}
