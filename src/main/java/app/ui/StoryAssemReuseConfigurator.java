/*
 * A one-argument lambda that makes the binder it receives share a template binder's view and view
 * id and hold the captured content assem. activeState is never written, so the binder keeps
 * whatever state it already had.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryAssemReuseConfigurator extends LambdaBase implements Function1 {
    public final ReusedContentAssemBinder template;
    public final ReusedUIContentAssem<? extends PagingMarker> assem;

    @Override
    public final Object invoke(Object obj) {
        ReusedContentAssemBinder lambdaBinding = (ReusedContentAssemBinder) obj;
        // Read from the template on every call, so later changes to the template are picked up.
        lambdaBinding.view = template.view;
        lambdaBinding.viewId = template.viewId;
        lambdaBinding.assem = assem;
        return Unit.INSTANCE;
    }

    public StoryAssemReuseConfigurator(ReusedContentAssemBinder template,
            ReusedUIContentAssem<? extends PagingMarker> reusedUIContentAssem) {
        super(1);
        this.template = template;
        this.assem = reusedUIContentAssem;
    }
}
