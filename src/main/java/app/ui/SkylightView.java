/*
 * Operations a skylight state uses on the view: theme, first-show mark, overlay mode and position.
 */
package app.ui;

public interface SkylightView {
    void applyTheme(boolean z);

    void markFirstShow(boolean z);

    void setOverlay(boolean z);

    void setState(SkylightPosition skylightPosition);
}
