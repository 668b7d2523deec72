/*
 * Zero-argument function object bound to an AigcCreatePanelPresenter. Each invoke calls updateHint
 * on that presenter and returns Unit, so the hint can be refreshed through a Function0 callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwapEditTextHintRef extends _18oj implements Function0 {
    public SwapEditTextHintRef(AigcCreatePanelPresenter aigcCreatePanelPresenter) {
        super(0, aigcCreatePanelPresenter, AigcCreatePanelPresenter.class, "swapEditTextHint", "swapEditTextHint()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AigcCreatePanelPresenter) this.receiver).updateHint();
        return Unit.INSTANCE;
    }
}
