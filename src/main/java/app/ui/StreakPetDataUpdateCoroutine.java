/*
 * One-shot coroutine that resets the widget's pet through its listener when the new pet data is
 * missing or its status is not the active value. Active data leaves the pet as it is. It runs
 * inside a trace section without suspending, and invoke runs a fresh copy made by create.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.widget.StreakPetWidget$updateStreakPetData$1", f = "StreakPetWidget.kt", l = {}, m = "invokeSuspend")
public final class StreakPetDataUpdateCoroutine extends SuspendLambda
    implements Function2 {

    public final StreakPetWidget widget;

    public final StreakPetData data;

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceUtils.beginSection("StreakPetWidget@92f0.updateStreakPetData$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here, so no reset happens.
        ResultUtils.throwOnFailure(obj);
        // The null check comes first, so status is never read from null data. Null data or any
        // status other than active calls resetPet.
        if (this.data == null || this.data.status != StreakPetStatus.StreakPetStatus_Active.getValue()) {
            this.widget.listener.resetPet();
        }
        Unit unit = Unit.INSTANCE;
        TraceUtils.endSection("StreakPetWidget@92f0.updateStreakPetData$1");
        return unit;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((StreakPetDataUpdateCoroutine)(Object)create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StreakPetDataUpdateCoroutine(final StreakPetData data, final StreakPetWidget widget, final Continuation<? super StreakPetDataUpdateCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.data = data;
        this.widget = widget;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new StreakPetDataUpdateCoroutine(this.data, this.widget, (Continuation<? super StreakPetDataUpdateCoroutine>)continuation);
    }
}
