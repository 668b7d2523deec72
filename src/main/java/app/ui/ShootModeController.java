/*
 * Contract for querying and selecting TabType3 modes, setting per-mode tab indices, toggling shoot
 * and recording, and updating a tab item's selected state.
 */
package app.ui;

public interface ShootModeController extends ComponentMarker {

    TabType3 getCurrentMode();

    void setTabIndex(TabType3 mode,
                     int index);

    boolean isModeEnabled(TabType3 mode);

    void selectMode(TabType3 mode);

    void setShootEnabled(boolean isEnabled);

    void setRecordingEnabled(boolean isEnabled);

    void updateTabState(ITopCameraShootModeUIModel tabItem, boolean isSelected);

}
