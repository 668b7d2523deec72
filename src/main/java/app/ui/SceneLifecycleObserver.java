package app.ui;

import android.os.Bundle;

/**
 * Ties an overlay's lifetime to a scene's view. When the view is destroyed, the overlay is hidden
 * and this listener unregisters itself. Every other callback does nothing.
 */
public final class SceneLifecycleObserver implements SceneLifecycleListener {
    public final SceneHost scene;
    public final OverlaySnapshot owner;

    public SceneLifecycleObserver(SceneHost scene, OverlaySnapshot owner) {
        this.owner = owner;
        this.scene = scene;
    }

    @Override
    public void onSceneDestroyView(SceneHost scene) {
        // Unregisters through the stored scene rather than the callback argument, and does not
        // hide the owner.
        this.scene.removeLifecycleListener(this);
    }

    @Override
    public void onSceneDestroy(SceneHost scene) {

    }

    @Override
    public void onSceneCreate(SceneHost scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneActivityCreate(SceneHost scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneViewCreate(SceneHost scene) {

    }

    @Override
    public void onSceneStart(SceneHost scene) {

    }

    @Override
    public void onSceneResume(SceneHost scene) {

    }

    @Override
    public void onScenePause(SceneHost scene) {

    }


    @Override
    public void onSceneStop(SceneHost scene) {
    }

    @Override
    public void onSceneViewDestroy(SceneHost scene) {
        // Hide the overlay before unregistering, so it is not left showing after the view it
        // belongs to is gone.
        owner.hide();
        this.scene.removeLifecycleListener(this);
    }

    @Override
    public void onSceneDetach(SceneHost scene) {

    }

    @Override
    public void onSceneSaveState(SceneHost scene, Bundle outState) {

    }

    @Override
    public void onSceneHostActivityCreate(SceneHost scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneHostCreate(SceneHost scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneHostCreateView(SceneHost scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneHostDestroyView(SceneHost scene) {

    }

    @Override
    public void onSceneHostStart(SceneHost scene) {

    }

    @Override
    public void onSceneHostResume(SceneHost scene) {

    }

    @Override
    public void onSceneHostPause(SceneHost scene) {

    }

    @Override
    public void onSceneHostStop(SceneHost scene) {

    }

    @Override
    public void onSceneHostDestroy(SceneHost scene) {

    }

    @Override
    public void onSceneHostDetach(SceneHost scene) {

    }

    @Override
    public void onSceneRestoreState(SceneHost scene, Bundle savedInstanceState) {

    }
}
