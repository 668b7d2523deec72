package app.ui;

/**
 * A scene that can be entered, reset and exited, with its params and marker.
 */
public interface SceneHost<SupportEvents> {
    SceneParams getParams();
    void enter();
    void reset();
    void exit();
    LiveRoomMarker getMarker();
}
