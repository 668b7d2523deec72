/*
 * Binds to GroupKeyC.viewIdOne and attaches both the alpha observer and the show/hide observer to
 * that one element.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;

public final class ScreenAlphaElementSpec extends ElementSpecImpl {
    public ScreenAlphaElementSpec() {
        super(GroupKeyC.viewIdOne);
        addSceneObserver(new ExtendedScreenAlphaObserver());
        addSceneObserver(new ExtendedScreenVisibilityObserver2());
    }
}
