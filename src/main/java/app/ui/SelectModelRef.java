/*
 * One-argument function object bound to an AiCreatePanel. Each invoke casts its argument to
 * EPAIGCModelItem and passes it to selectImage, then returns Unit. An argument of any other type
 * fails with ClassCastException.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectModelRef extends _18oj implements Function1 {
    public SelectModelRef(AiCreatePanel aiCreatePanel) {
        super(1, aiCreatePanel, AiCreatePanel.class, "selectModel", "selectModel(Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/modelselect/EPAIGCModelItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EPAIGCModelItem ePAIGCModelItem = (EPAIGCModelItem) obj;
        ((AiCreatePanel) this.receiver).selectImage(ePAIGCModelItem);
        return Unit.INSTANCE;
    }
}
