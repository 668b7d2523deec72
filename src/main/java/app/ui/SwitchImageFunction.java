/*
 * One-argument function reference bound to an EditSceneBase. invoke casts its argument to
 * CropOutput, hands it to onEditEvent on the receiver, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchImageFunction extends FunctionReferenceBase implements Function1 {
    public SwitchImageFunction(EditSceneBase editSceneBase) {
        super(1, editSceneBase, EditSceneBase.class, "onSwitchImage", "onSwitchImage(Lcom/ss/android/ugc/gamora/editor/crop/data/CropOutput;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a CropOutput throws ClassCastException.
        CropOutput cropOutput = (CropOutput) obj;
        ((EditSceneBase) this.receiver).onEditEvent(cropOutput);
        return Unit.INSTANCE;
    }
}
