/*
 * Carries two ints, seatCount then seatLimit, and passes them in that order to onSeatCountChanged
 * on the listener it is invoked with.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetIntStateAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public final int seatCount;
    public final int seatLimit;
    
    public SetIntStateAction(int seatCount, int seatLimit) {
        super(1);
        this.seatCount = seatCount;
        this.seatLimit = seatLimit;
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        // Both values are int, so swapping them would still compile but would flip their meaning.
        linkEventListener.onSeatCountChanged(seatCount, seatLimit);
        return Unit.INSTANCE;
    }
}
