/*
 * Coroutine that starts a template change check. It wraps the template id, view model and bill
 * info in an SnsEvent, attaches that event to a TemplateChangeTaskImpl, executes it, then
 * completes with Unit. create copies the three captured values into a new instance for the given
 * completion, and invoke runs that instance at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Coroutine that runs the template change check for the given bill info.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel$templateChangeCheck$2",
    f = "OrderSubmitAssemViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class TemplateChangeCheckTask extends SuspendLambda implements Function2 {

    public final String templateId;
    public final OrderSubmitAssemViewModel viewModel;
    public final BillInfoData billInfo;

    public TemplateChangeCheckTask(String templateId, OrderSubmitAssemViewModel viewModel, BillInfoData billInfo, Continuation<? super TemplateChangeCheckTask> completion) {
        super(2, completion);
        this.templateId = templateId;
        this.viewModel = viewModel;
        this.billInfo = billInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TemplateChangeCheckTask(templateId, viewModel, billInfo, (Continuation<? super TemplateChangeCheckTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OrderSubmitAssemViewModel@f79d.templateChangeCheck$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown here, so no request is built or executed for it.
        ResultUtils.throwOnFailure(result);

        // A new request object is built on every run, so repeated checks never share a builder.
        RequestBuilder2 builder = new TemplateChangeTaskImpl();
        // The three captured values go in the same order as the constructor takes them, followed
        // by the literal 2, which is passed unchanged.
        builder.setEvent(new SnsEvent(this.templateId, this.viewModel, this.billInfo, 2));
        // The coroutine returns as soon as execute(false) returns; nothing in this class waits on
        // the request afterwards.
        builder.execute(false);

        Unit unit = Unit.INSTANCE;
        TraceSection.end("OrderSubmitAssemViewModel@f79d.templateChangeCheck$2");
        return unit;
    }
}
