/*
 * Navigator for SharePanelStateV2. After the base class dispatches the back action, it calls the
 * dialog config's onToggle callback with false if one is set; owner keeps the concrete type to
 * reach that config.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateAnimDismissHandler extends BaseStateHandler {
    public final SharePanelStateV2 owner;

    @Override
    public final void bindEvents(final AnchorPosition2 container) {
        super.bindEvents(container);
        Function1<Boolean, Unit> onToggle = this.owner.config.onToggle;
        if (onToggle != null) {
            onToggle.invoke(Boolean.FALSE);
        }
    }

    public StateAnimDismissHandler(final SharePanelStateV2 uuf, final GroupSelectorModel groupSelectorModel) {
        super(uuf, groupSelectorModel);
        this.owner = uuf;
    }
}
