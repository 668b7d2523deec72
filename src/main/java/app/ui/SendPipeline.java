/*
 * Builds and launches the message-send pipeline. send accepts SinglePipelineParams or
 * OrderedPipelineParams and wraps each in a PipelineExceptionHandler added to the database
 * coroutine context. It then launches the matching continuation on the context scope. buildSteps
 * assembles the ordered step list from fixed steps plus factories in the settings' pipeline hooks.
 * linkSteps wires such a list into a chain through each step's next field, so each step can hand
 * off to the one after it.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SendPipeline {
    public final DelegatingImContext imContext;

    public SendPipeline(DelegatingImContext imContext) {
        this.imContext = imContext;
    }

    /**
     * Pipeline steps
     */
    public final List<SendStep> buildSteps(SinglePipelineParams params) {
        ListBuilder2 stepsBuilder = ListFactory.createBuilder();
        stepsBuilder.add(new EnsureConversationStep(this.imContext, params.msgSource.getConversationId(), params.callbacks));
        stepsBuilder.add(new EnsureMessageStep(this.imContext, params.msgSource, params.conversation));
        // Only local sources get the localSteps hooks; each factory is invoked and only steps
        // whose accepts(params) is true are kept, in factory order.
        if (params.msgSource.isLocal()) {
            List<Function0<SendStep>> localStepFactories = this.imContext.getSettings().pipelineHooks.localSteps;
            ArrayList arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(localStepFactories, 10));
            for (Function0 factory : localStepFactories) {
                arrayList.add(factory.invoke());
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object sendStep : arrayList) {
                if (((SendStep) sendStep).accepts(params)) {
                    arrayList2.add(sendStep);
                }
            }
            if (!arrayList2.isEmpty()) {
                stepsBuilder.addAll(arrayList2);
            }
        }
        List<Function0<SendStep>> stepFactories = this.imContext.getSettings().pipelineHooks.steps;
        ArrayList arrayList3 = new ArrayList<>(CollectionUtils2.sizeOrDefault(stepFactories, 10));
        for (Function0 factory : stepFactories) {
            arrayList3.add(factory.invoke());
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object sendStep2 : arrayList3) {
            if (((SendStep) sendStep2).accepts(params)) {
                arrayList4.add(sendStep2);
            }
        }
        // If no general hook step accepts the params, the list stops after the ensure steps and
        // any local steps, with no persisting step and no deletion check. Otherwise, one accepting
        // hook H on a local source gives EnsureConversation, EnsureMessage, local steps,
        // AddMsgToDbStep, H, CheckNotDeletedStep.
        if (!arrayList4.isEmpty()) {
            stepsBuilder.add(createCallbackStep(params));
            stepsBuilder.addAll(arrayList4);
            stepsBuilder.add(new CheckNotDeletedStep(this.imContext));
        }
        return ListFactory.build(stepsBuilder);
    }

    public final CallbackSendStep createCallbackStep(SinglePipelineParams params) {
        Function2<Conversation3, ChatMessage4, Unit> function2 = null;
        // Local sources get the insert step; others get UpdateMsgInDbStep, which needs
        // params.conversation and throws NullPointerException when it is null.
        if (params.msgSource.isLocal()) {
            DelegatingImContext imContext = this.imContext;
            SendCallbacks callbacks = params.callbacks;
            if (callbacks != null) {
                function2 = callbacks.onSuccess;
            }
            return new AddMsgToDbStep(imContext, function2, params.autoResend);
        }
        DelegatingImContext imContext2 = this.imContext;
        SendCallbacks callbacks2 = params.callbacks;
        if (callbacks2 != null) {
            function2 = callbacks2.onSuccess;
        }
        return new UpdateMsgInDbStep(imContext2, function2, Objects.requireNonNull(params.conversation));
    }

    public final void send(MessageFilter7 params) {
        if (params instanceof SinglePipelineParams) {
            SinglePipelineParams single = (SinglePipelineParams) params;
            ExceptionHandlerKey key = CoroutineExceptionHandler.Key;
            PipelineExceptionHandler context = new PipelineExceptionHandler(key, this, "single", single);
            // Launch mask 2 leaves only the start mode at its default, since the context is passed
            // explicitly.
            CoroutineLauncher6.launch$default(this.imContext.getScope(), this.imContext.getDatabase().getCoroutineContext().plus(context), null, new SendSingleContinuation(this, single, null), 2);
            return;
        }
        // Any params type other than the two handled ones throws NoWhenBranchException.
        if (!(params instanceof OrderedPipelineParams)) {
            throw new NoWhenBranchException();
        }
        OrderedPipelineParams ordered = (OrderedPipelineParams) params;
        ExceptionHandlerKey key = CoroutineExceptionHandler.Key;
        PipelineExceptionHandler context2 = new PipelineExceptionHandler(key, this, "ordered", ordered);
        CoroutineLauncher6.launch$default(this.imContext.getScope(), this.imContext.getDatabase().getCoroutineContext().plus(context2), null, new SendOrderedContinuation(ordered, this, null), 2);
    }

    // Chains each step to the one after it and returns the first step.
    public static SendStep linkSteps(List steps) {
        int i = 0;
        // Links index i to i+1 for i from 0 to size-2, leaving the last step's next untouched.
        // With [A, B, C]: A.next = B, B.next = C, and A is returned.
        for (int size = steps.size() - 1; i < size; size = size) {
            SendStep sendStep = (SendStep) ListProtector.get(steps, i);
            int i2 = i + 1;
            SendStep sendStep2 = (SendStep) ListProtector.get(steps, i2);
            sendStep.next = sendStep2;
            i = i2;
        }
        return (SendStep) ListUtils17.first(steps);
    }

}
