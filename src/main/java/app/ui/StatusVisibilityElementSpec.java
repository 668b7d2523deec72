/*
 * Binds to GroupKeyC.viewIdSix and attaches one StatusVisibilityObserver to that element.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;

public final class StatusVisibilityElementSpec extends ElementSpecImpl {
    public StatusVisibilityElementSpec() {
        super(GroupKeyC.viewIdSix);
        addSceneObserver(new StatusVisibilityObserver());
    }
}
