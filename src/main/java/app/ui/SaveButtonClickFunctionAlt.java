/*
 * Zero-argument Kotlin function reference that calls saveButtonClick on the VoiceChangePresenter
 * it wraps, then returns Unit to its caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveButtonClickFunctionAlt extends FunctionReferenceBase implements Function0 {
    public SaveButtonClickFunctionAlt(VoiceChangePresenter receiver) {
        super(0, receiver, VoiceChangePresenter.class, "saveButtonClick", "saveButtonClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((VoiceChangePresenter) this.receiver).saveButtonClick();
        return Unit.INSTANCE;
    }
}
