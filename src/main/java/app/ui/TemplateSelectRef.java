/*
 * Function1 reference to the template view model's select method. invoke stores its argument in
 * selectedTemplateId directly rather than calling that method.
 */
package app.ui;

import com.ss.android.ugc.aweme.templateselect.TemplateSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateSelectRef extends FunctionReferenceBase implements Function1 {
    public TemplateSelectRef(TemplateSelectionViewModel vm) {
        // The arity of 1 matches Function1, and the descriptor records a String parameter.
        super(1, vm, TemplateSelectionViewModel.class, "onTemplateSelect", "onTemplateSelect$im_aigroupshot_release(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        MutableState state = ((TemplateSelectionViewModel) receiver).selectedTemplateId;
        Object v = state.getValue();
        // The store retries until compareAndSet succeeds, so the argument wins over any concurrent
        // write. p1 is stored without a String check.
        while (!state.compareAndSet(v, p1)) {
            v = state.getValue();
        }
        return Unit.INSTANCE;
    }
}
