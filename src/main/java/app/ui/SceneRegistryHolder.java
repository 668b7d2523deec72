/*
 * Lazily creates one SceneRegistry with double-checked locking. The volatile field is read once
 * without a lock and again under this holder's monitor, so concurrent first calls build only one
 * registry.
 */
package app.ui;

public final class SceneRegistryHolder {
    public final SceneRegistry getRegistry() {
        SceneRegistry sceneRegistry = SceneRegistry.instance;
        if (sceneRegistry == null) {
            synchronized (this) {
                sceneRegistry = SceneRegistry.instance;
                if (sceneRegistry == null) {
                    sceneRegistry = new SceneRegistry();
                    SceneRegistry.instance = sceneRegistry;
                }
            }
        }
        return sceneRegistry;
    }
}
