/*
 * A one-argument lambda that copies the view and view id from a template binder into the binder it
 * receives, sets the captured content assem, and marks the binding ACTIVE.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryAssemConfigurator extends LambdaBase implements Function1 {
    public final ReusedContentAssemBinder template;
    public final ReusedUIContentAssem<? extends PagingMarker> assem;

    @Override
    public final Object invoke(Object obj) {
        ReusedContentAssemBinder lambdaBinding = (ReusedContentAssemBinder) obj;
        // The template is read at each call, not at construction, so changes made to it later show
        // up in the copies.
        lambdaBinding.view = template.view;
        lambdaBinding.viewId = template.viewId;
        lambdaBinding.assem = assem;
        // Writing ACTIVE is what separates this lambda from StoryAssemReuseConfigurator, which
        // leaves the binder's state untouched.
        lambdaBinding.activeState = AssemActiveState.ACTIVE;
        return Unit.INSTANCE;
    }

    public StoryAssemConfigurator(ReusedContentAssemBinder template, ReusedUIContentAssem<? extends PagingMarker> reusedUIContentAssem) {
        super(1);
        this.template = template;
        this.assem = reusedUIContentAssem;
    }
}
