/*
 * Property reference to the stopAnimationEvent field of CellEvents. get returns the stored
 * AssemEvent as is, null included.
 */
package app.ui;

import com.bytedance.assem.arch.extensions.AssemEvent;

public final class StopEventProperty extends StatePropertyReference {
    public static final StopEventProperty INSTANCE = new StopEventProperty();

    public StopEventProperty() {
        super(CellEvents.class, "stopAnimationEvent", "getStopAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        CellEvents events = (CellEvents) receiver;
        AssemEvent event = events.stopAnimationEvent;
        return event;
    }
}
