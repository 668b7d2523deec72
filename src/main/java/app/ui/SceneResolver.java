/*
 * Looks up a scene by name in SceneType12's delegated map, returning UNREGISTER when no entry
 * exists.
 */
package app.ui;

public final class SceneResolver {
    public static SceneType12 findScene(String str) {
        SceneType12 sceneType12 = SceneType12.sceneMap$delegate.getValue().get(str);
        return sceneType12 == null ? SceneType12.UNREGISTER : sceneType12;
    }
}
