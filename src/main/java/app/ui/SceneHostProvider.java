package app.ui;

/**
 * Exposes the scene host as an EventFlow2.
 */
public interface SceneHostProvider {
    EventFlow2 getSceneHost();
}
