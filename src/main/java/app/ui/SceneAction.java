/*
 * Contract for an action that runs against a scene callback when dispatched.
 */
package app.ui;

public interface SceneAction {
    void dispatch(SceneCallback2 sceneCallback2);
}
