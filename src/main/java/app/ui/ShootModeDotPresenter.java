/*
 * Exposes the current mode plus enable, dot-visibility and highlight toggles.
 */
package app.ui;

public interface ShootModeDotPresenter extends ChatBase {

    TabType3 getCurrentMode();

    void setEnabled(boolean enabled);

    void updateDotVisibility(boolean visible);

    void setHighlighted(boolean isHighlighted);

}
