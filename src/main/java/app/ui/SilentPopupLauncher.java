/*
 * Same behaviour as NoOpPopupLauncher: no preparation or release, and launch runs the show action
 * immediately, ignoring extras.
 */
package app.ui;

import java.util.Map;

public final class SilentPopupLauncher implements PopupLauncher {

    @Override
    public final void prepare() {}

    @Override
    public final void launch(Map<String, String> extras, PopupShowTask showAction) {
        showAction.invoke();
    }

    @Override
    public final void release() {}
}
