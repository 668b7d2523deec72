/*
 * Zero-argument Kotlin function reference that calls saveButtonClick on the VideoEditPresenter it
 * wraps and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveButtonClickFunction extends FunctionReferenceBase implements Function0 {
    public SaveButtonClickFunction(VideoEditPresenter receiver) {
        super(0, receiver, VideoEditPresenter.class, "saveButtonClick", "saveButtonClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((VideoEditPresenter) this.receiver).saveButtonClick();
        return Unit.INSTANCE;
    }
}
