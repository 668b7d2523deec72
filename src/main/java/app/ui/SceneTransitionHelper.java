/*
 * Adds or removes a key listener on whichever scene is currently on top of the given scene's
 * navigation, through the ChooseMediaListener preview calls.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class SceneTransitionHelper {
    // Registers the key listener on the current scene when z is set, otherwise removes it
    public static final void showFilterPanel(Scene scene, KeyEventListener keyEventListener, boolean z) {
        if (z) {
            // The current scene is looked up at call time, so the listener goes to the top scene,
            // which need not be the scene passed in.
            Scene currentScene = NavigationUtils2.getNavigation(scene).getCurrentScene();
            // A current scene that is not a ChooseMediaListener is left alone, and the call then
            // has no effect.
            if (currentScene instanceof ChooseMediaListener) {
                ((ChooseMediaListener) currentScene).onPreviewOpened(keyEventListener);
            }
        } else {
            // Removal looks up the current scene again; if a different scene is on top by now, the
            // detach goes to that scene instead.
            Scene currentScene = NavigationUtils2.getNavigation(scene).getCurrentScene();
            if (currentScene instanceof ChooseMediaListener) {
                ((ChooseMediaListener) currentScene).onPreviewDetached(keyEventListener);
            }
        }
    }
}
