/*
 * Captures a context, configuration, step callback, bind info, payment request and request id, and
 * on invoke passes them to the static BindStatusRegistry.startNewBindInfoRequest before returning
 * Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Deferred call that starts a new bind info request.
public final class SessionInitAction extends LambdaBase implements Function0 {

    public final BindStatusRegistry sessionManager;
    public final Context context;
    public final String requestId;
    public final ActionTarget2 paymentRequest;
    public final BindInfo3 bindInfo;
    /**
     * Stored as StepCallback2 although the constructor takes a BindStepCallback, so a
     * BindStepCallback must also be a StepCallback2 for the assignment to compile.
     */
    public final StepCallback2 stepCallback;
    public final CashierConfiguration configuration;

    public SessionInitAction(
            BindStatusRegistry sessionManager,
            Context context,
            String requestId,
            ActionTarget2 paymentRequest,
            BindInfo3 bindInfo,
            BindStepCallback stepCallback,
            CashierConfiguration configuration) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.sessionManager = sessionManager;
        this.context = context;
        this.requestId = requestId;
        this.paymentRequest = paymentRequest;
        this.bindInfo = bindInfo;
        this.stepCallback = stepCallback;
        this.configuration = configuration;
    }

    @Override
    public final Object invoke() {
        // The argument order here (context, configuration, callback, bind info, payment request,
        // request id) differs from the constructor's order, so keep the two aligned by name when
        // editing.
        BindStatusRegistry.startNewBindInfoRequest(
                this.context,
                this.configuration,
                this.stepCallback,
                this.bindInfo,
                this.paymentRequest,
                this.requestId);
        return Unit.INSTANCE;
    }
}
