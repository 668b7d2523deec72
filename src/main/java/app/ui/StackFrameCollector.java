/*
 * Processes a stream of stack frames: it skips $skipCount frames, caps the rest at
 * $remainingCount, and walks them in order until StackFrameFilter meets a matching frame.
 * StackFrameRecorder adds each frame before that match to $result, and the filter then appends the
 * match itself, so the match ends up last.
 */
package app.ui;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import kotlin.Unit;

public final class StackFrameCollector<T, R> implements Function {
    public final List<ItemTag2> $result;
    public final IntRef $remainingCount;
    public final IntRef $skipCount;

    public StackFrameCollector(IntRef intRef, IntRef intRef2, List<ItemTag2> list) {
        this.$skipCount = intRef;
        this.$remainingCount = intRef2;
        this.$result = list;
    }

    @Override
    public final Object apply(Object obj) {
        ((Stream) obj).skip(this.$skipCount.element).limit(this.$remainingCount.element).takeWhile(new StackFrameFilter(this.$result)).forEach(new StackFrameRecorder(this.$result));
        return Unit.INSTANCE;
    }
}
