/*
 * Callback for a named scene's state change, such as START.
 */
package app.ui;

public interface SceneListener {
    void onSceneChanged(AbilityState2 abilityState2, String str);
}
