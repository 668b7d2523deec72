/*
 * Listens for AnimationEvent5 on the RxBus and records the event's keyboard state on the
 * BottomSectionSpec it was built with. It then has that spec recompute the element's constraint.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.RxBusSceneObserver;

public final class RxBusEventObserver extends RxBusSceneObserver {

    public final BottomSectionSpec presenter;

    public RxBusEventObserver(BottomSectionSpec bottomSection) {
        this.presenter = bottomSection;
    }

    @Override
    public void onEvent(LayeredElementContext context, ConstraintProperty constraint, Object o) {
        AnimationEvent5 event = (AnimationEvent5) o;
        // Written before resolveConstraint runs, so the spec holds the new keyboard state when it
        // recomputes.
        this.presenter.isKeyboardShown = event.keyboardShown;

        this.presenter.resolveConstraint(constraint, null, null);
    }

    @Override
    public Class<AnimationEvent5> getType() {
        return AnimationEvent5.class;
    }

}
