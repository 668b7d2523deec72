/*
 * Shows or hides slot 1 with bit 512 and the SUB_GOAL_PIN_CARD key, hiding it immediately on
 * false.
 */
package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGoalPinCardCallback extends LambdaBase implements Function1 {
    public SubGoalPinCardCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            CardSlotManager.showSlots(Collections.singletonList(1), 512, CardSlotKey.SUB_GOAL_PIN_CARD);
        } else {
            CardSlotManager.hideSlots(Collections.singletonList(1), 512, CardSlotKey.SUB_GOAL_PIN_CARD);
        }
        return Unit.INSTANCE;
    }
}
