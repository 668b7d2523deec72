/*
 * One-argument callable bound to an EditorProComponent2. It casts its argument to
 * EditorProCancelData, passes it to cancelEditorPro, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.model.EditorProCancelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetCancelResultFunction
extends FunctionReference
implements Function1 {
    public SetCancelResultFunction(EditorProComponent2 editorProComponent2) {
        super(1, editorProComponent2, EditorProComponent2.class, "setCancelResult",
                "setCancelResult(Lcom/ss/android/ugc/gamora/editorpro/model/EditorProCancelData;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        // Null passes this cast unchanged, so cancelEditorPro can receive null; other types throw.
        EditorProCancelData editorProCancelData = (EditorProCancelData) object;
        ((EditorProComponent2)this.receiver).cancelEditorPro(editorProCancelData);
        return Unit.INSTANCE;
    }
}
