/*
 * Lifecycle-aware event receiver that exposes view flags and accepts an edit mode.
 */
package app.ui;

public interface SelectorDataBinder extends LifecycleListener5, EventDispatcher {
    SelectorViewFlags getViewFlags();

    void setEditMode(EditModeType editModeType);
}
