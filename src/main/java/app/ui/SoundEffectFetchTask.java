/*
 * Appends the room's sound effect groups to the captured $effects list, as a coroutine body. It
 * reads the groups from the view model's roomParams. On every path it calls addAll with that whole
 * list and returns the Boolean result, closing the trace marker before returning. create copies
 * the view model and the target list into a new instance, and invoke runs it immediately with
 * Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel$fetchDataOld$1$2", f = "SoundEffectViewModel.kt", l = {}, m = "invokeSuspend")
public final class SoundEffectFetchTask extends SuspendLambda implements Function2 {
    public final List<EffectGroup<SoundEffect>> $effects;
    public final SoundEffectViewModel this$0;

    public SoundEffectFetchTask(SoundEffectViewModel model, List<EffectGroup<SoundEffect>> list, Continuation<? super SoundEffectFetchTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = model;
        this.$effects = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SoundEffectFetchTask(this.this$0, this.$effects, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SoundEffectViewModel@1990.fetchDataOld$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        List<EffectGroup<SoundEffect>> effects = this.this$0.roomParams.getEffects();
        // An empty list of groups skips the scan and reaches the final addAll, which adds nothing
        // and, under the List contract, returns false.
        if (!effects.isEmpty() && (!(effects instanceof Collection) || !effects.isEmpty())) {
            Iterator<EffectGroup<SoundEffect>> iterator = effects.iterator();
            do {
                if (!iterator.hasNext()) {
                    // every group is empty: the effects are added once
                    Boolean addAll = this.$effects.addAll(effects);
                    TraceLogger.end("SoundEffectViewModel@1990.fetchDataOld$1$2");
                    return addAll;
                }
            } while (iterator.next().items.isEmpty());
            Boolean added = this.$effects.addAll(effects);
            TraceLogger.end("SoundEffectViewModel@1990.fetchDataOld$1$2");
            return added;
        }
        Boolean addAll2 = this.$effects.addAll(effects);
        TraceLogger.end("SoundEffectViewModel@1990.fetchDataOld$1$2");
        return addAll2;
    }
}
