/*
 * Mutable container that shares a scene's params, listener holder and state store with the scene's
 * strategies.
 */
package app.ui;

public final class SceneHolder2 {
    public SceneParams params;
    public SceneListenerHolder listenerHolder;
    public SceneStateStore stateStore;
}
