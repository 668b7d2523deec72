/*
 * Zero-argument callback bound to a CanvasEditComponent; invoking it calls pauseWithConfirm on
 * that component and returns Unit, though its reference metadata names showDialogWhenHasKeyFrames.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowKeyFramesDialogFunction extends FunctionReferenceBase implements Function0 {
    public ShowKeyFramesDialogFunction(CanvasEditComponent canvasEditComponent) {
        super(0, canvasEditComponent, CanvasEditComponent.class, "showDialogWhenHasKeyFrames", "showDialogWhenHasKeyFrames()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((CanvasEditComponent) this.receiver).pauseWithConfirm();
        return Unit.INSTANCE;
    }
}
