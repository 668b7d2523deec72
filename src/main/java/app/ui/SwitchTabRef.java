/*
 * One-argument function object bound to an AiCreatePanel. Each invoke unboxes its argument as a
 * Number into an int, passes it to selectUiType, and returns Unit.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchTabRef extends _18oj implements Function1 {
    public SwitchTabRef(AiCreatePanel aiCreatePanel) {
        super(1, aiCreatePanel, AiCreatePanel.class, "switchTab", "switchTab(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object num) {
        int intValue = ((Number) num).intValue();
        ((AiCreatePanel) this.receiver).selectUiType(intValue);
        return Unit.INSTANCE;
    }
}
