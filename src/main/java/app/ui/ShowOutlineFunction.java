/*
 * Adapts a Photo2StickerEditScene into a Kotlin one-argument function. invoke unboxes its argument
 * as a Boolean, passes it to updateVisibility and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowOutlineFunction extends FunctionReference implements Function1 {
    public ShowOutlineFunction(Photo2StickerEditScene photo2StickerEditScene) {
        super(1, photo2StickerEditScene, Photo2StickerEditScene.class, "showOutline", "showOutline(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // A null or non-Boolean argument fails here, before the scene is called.
        boolean visible = (Boolean) p1;
        ((Photo2StickerEditScene) this.receiver).updateVisibility(visible);
        return Unit.INSTANCE;
    }
}
