/*
 * Lists three scene states: none, scene ended and scene started.
 */
package app.ui;

public enum SceneState {
    NONE,
    SCENE_END,
    SCENE_START
}
