/*
 * Wraps a scene generator so it can be held as a SceneHandle, the type of
 * SceneConfigHolder2.scene.
 */
package app.ui;

import com.ss.android.ugc.aweme.power.scene.SceneGenerator;

public final class SceneGeneratorWrapper implements SceneHandle {
    public final SceneGenerator generator;

    public SceneGeneratorWrapper(SceneGenerator sceneGenerator) {
        this.generator = sceneGenerator;
    }
}
