/*
 * Wraps the preview presenter's setImageSelected method as a one-argument Kotlin function that
 * hands a raw list to that presenter and returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetImageSelectedRef extends FunctionReferenceBase implements Function1 {
    public SetImageSelectedRef(PreviewPresenter previewPresenter) {
        super(1, previewPresenter, PreviewPresenter.class, "setImageSelected", "setImageSelected(Ljava/util/List;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Element types are not checked here.
        List list = (List) obj;
        ((PreviewPresenter) this.receiver).setImageSelected(list);
        return Unit.INSTANCE;
    }
}
