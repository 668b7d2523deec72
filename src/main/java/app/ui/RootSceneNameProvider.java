/*
 * Singleton provider that builds a new SceneDefaults2 with two nulls and saf_root_scene on each
 * call.
 */
package app.ui;

public final class RootSceneNameProvider implements ConfigProvider7 {

    public static final RootSceneNameProvider INSTANCE = new RootSceneNameProvider();

    @Override
    public final SceneDefaults2 invoke() {
        return new SceneDefaults2(null, null, "saf_root_scene");
    }
}
