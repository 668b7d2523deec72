/*
 * A coroutine body that starts combining three of the manager's state flows: creation status,
 * sticker set state and the sticker set flow. It puts each flow's current value into its own box,
 * then launches three collectors in the scope it received. Every collector gets the same three
 * boxes, reordered so that a different box comes first. The body never suspends and returns Unit
 * as soon as all three are launched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.impl.socialavatar.data.IMSocialAvatarStatusManager$startStateCombination$1", f = "IMSocialAvatarStatusManager.kt", l = {}, m = "invokeSuspend")
public final class StateCombinationCoroutine extends SuspendFunctionBase implements Function2 {
    // This is the receiver given to create, which invokeSuspend uses as the scope for launching
    // the collectors.
    public Object scope;
    public final SocialAvatarStatusManager manager;

    public StateCombinationCoroutine(SocialAvatarStatusManager socialAvatarStatusManager, SuspendContinuation<? super StateCombinationCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.manager = socialAvatarStatusManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it at once, with Unit as the
        // value it resumes with.
        return ((BaseContinuation) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // A new instance for each call keeps the captured scope separate between runs.
        StateCombinationCoroutine stateCombinationCoroutine = new StateCombinationCoroutine(this.manager, (SuspendContinuation) continuation);
        stateCombinationCoroutine.scope = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) stateCombinationCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSocialAvatarStatusManager@4f1f.startStateCombination$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before any box is filled.
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.scope;
        // Each box starts with its flow's current value before any collector is launched, so all
        // three boxes hold a value from the start.
        ValueBox valueBox = new ValueBox();
        valueBox.element = this.manager.creationStatusFlow.getValue();
        ValueBox valueBox2 = new ValueBox();
        valueBox2.element = this.manager.stickerSetStateFlow.getValue();
        ValueBox valueBox3 = new ValueBox();
        valueBox3.element = this.manager.stickerSetFlowValue.getValue();
        StateCombinationCollectorOne stateCombinationCollectorOne = new StateCombinationCollectorOne(this.manager, valueBox, valueBox2, valueBox3, null);
        int i = 3;
        CoroutineLauncher.launch(coroutineContextHolder, null, null, stateCombinationCollectorOne, i);
        CoroutineLauncher.launch(coroutineContextHolder, null, null, new StateCombinationCollectorTwo(this.manager, valueBox2, valueBox, valueBox3, null), i);
        CoroutineLauncher.launch(coroutineContextHolder, null, null, new StateCombinationCollectorThree(this.manager, valueBox3, valueBox, valueBox2, null), i);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSocialAvatarStatusManager@4f1f.startStateCombination$1");
        return unit;
    }
}
