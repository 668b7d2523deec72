/*
 * Static slot for the last scene passed to SceneRegistrar.onResult.
 */
package app.ui;

public final class SceneResultHolder {
    public static PSPScene sceneResult;
}
