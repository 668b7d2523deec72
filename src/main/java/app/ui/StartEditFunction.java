/*
 * Function bound to an AiCreateScene under the name startEdit, taking an int; invoking it converts
 * the argument through Number.intValue and calls submitAiCreate.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartEditFunction extends FunctionReferenceBase implements Function1 {
    public StartEditFunction(AiCreateScene aiCreateScene) {
        super(1, aiCreateScene, AiCreateScene.class, "startEdit", "startEdit(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ((AiCreateScene) this.receiver).submitAiCreate(intValue);
        return Unit.INSTANCE;
    }
}
