/*
 * Property reference to the stopAnimationEvent field of CellEvents. get returns the stored
 * AssemEvent as is, null included.
 */
package app.ui;

import com.bytedance.assem.arch.extensions.AssemEvent;

public final class StopEventRefProperty extends StatePropertyReference {
    public static final StopEventRefProperty INSTANCE = new StopEventRefProperty();

    public StopEventRefProperty() {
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
