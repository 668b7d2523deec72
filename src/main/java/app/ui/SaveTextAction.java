/*
 * Function reference that casts its single argument to String and forwards it to save on the bound
 * scene, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveTextAction extends FunctionReferenceImpl implements Function1 {

    public SaveTextAction(AutoCutImagePreviewScene scene) {
        super(1, scene, AutoCutImagePreviewScene.class, "save", "save(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException here; null passes the cast.
        String text = (String) value;
        ((AutoCutImagePreviewScene) this.receiver).save(text);
        return Unit.INSTANCE;
    }
}
