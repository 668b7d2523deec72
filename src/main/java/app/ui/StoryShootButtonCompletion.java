/*
 * When the captured record state is RECORDING and the progress holder reads 1.0 or more, writes
 * true to pressedState and then calls onComplete. recordState is fixed when the instance is built,
 * while progress is read from its holder on each run. create makes a new instance over the same
 * four values for every completion, and invoke runs it right away with Unit; nothing suspends.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

// While recording with progress at or above full, sets the flag and triggers the completion callback.
@_0myo(
        c = "com.ss.android.ugc.aweme.social.creation.record.view.StoryShootButtonKt$StoryShootButton$1$1",
        f = "StoryShootButton.kt",
        l = {},
        m = "invokeSuspend"
)
public final class StoryShootButtonCompletion extends _0mlP implements Function2 {

    // Compared by identity with RecordState.RECORDING. Because create copies this field, every
    // instance derived from this one checks the same state.
    public final RecordState recordState;
    public final Function0<Unit> onComplete;
    public final ValueHolder2<Float> progressHolder;
    // Only ever set to true here; this body never writes false.
    public final MutableValueHolder<Boolean> pressedState;

    public StoryShootButtonCompletion(
            RecordState recordState,
            Function0<Unit> onComplete,
            ValueHolder2<Float> progressHolder,
            MutableValueHolder<Boolean> pressedState,
            _03KS<? super StoryShootButtonCompletion> continuation
    ) {
        super(2, (_03KS) continuation);
        this.recordState = recordState;
        this.onComplete = onComplete;
        this.progressHolder = progressHolder;
        this.pressedState = pressedState;
    }

    @Override
    public _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new StoryShootButtonCompletion(
                recordState,
                onComplete,
                progressHolder,
                pressedState,
                (_03KS) completion
        );
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) this.create(value, (_03KS) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("StoryShootButtonKt@dd25.StoryShootButton$1$1");

        _07td.LJFF();

        ResultUtils.throwOnFailure(result);

        // While recording at full progress, set the flag and notify
        if (recordState == RecordState.RECORDING) {
            float progress = progressHolder.getValue().floatValue();
            // Example: 0.99 does nothing, while 1.0 or 1.2 triggers, because progress above 1
            // still counts as complete.
            if (progress >= 1.0f) {
                // The flag is written before onComplete runs, so the callback already sees true in
                // the holder.
                pressedState.setValue(Boolean.TRUE);
                onComplete.invoke();
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryShootButtonKt@dd25.StoryShootButton$1$1");
        return unit;
    }
}
