/*
 * Function reference that unboxes its Boolean argument and forwards it to showImagePreview on the
 * bound scene, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowImagePreviewAction extends FunctionReferenceImpl implements Function1 {
    public ShowImagePreviewAction(AutoCutImagePreviewScene scene) {
        super(1, scene, AutoCutImagePreviewScene.class, "showImagePreview", "showImagePreview(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bool) {

        // A null argument throws NullPointerException on unboxing.
        boolean visible = (Boolean) bool;
        ((AutoCutImagePreviewScene) this.receiver).showImagePreview(visible);
        return Unit.INSTANCE;
    }
}
