/*
 * A suspend block that, when run, calls the six-argument callback with the context, zip path and
 * edit parameters, nulls for both string slots, and the constant code 6. create rebuilds the block
 * with the captured values and the new continuation, invoke runs that copy's invokeSuspend with
 * Unit, and invokeSuspend does the call between ApplogHelper begin and end markers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.story.streaks.util.StoryStreakHelper$loadResourcesAndCompile$2", f = "StoryStreakHelper.kt", l = {}, m = "invokeSuspend")
public final class StoryStreakLoadResourcesCoroutine extends SuspendBlock implements Function2 {
    public final SixArgFunction<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit> $callback;
    public final Context $context;
    public final StoryStreakEnterEditParam $editParam;
    public final String $zipPath;

    // Its parameter order (context, editParam, zipPath, continuation, callback) differs from the
    // other two blocks, and create must follow it.
    public StoryStreakLoadResourcesCoroutine(Context context, StoryStreakEnterEditParam storyStreakEnterEditParam, String str, ContinuationHandle continuation, SixArgFunction function6) {
        super(2, continuation);
        this.$callback = function6;
        this.$context = context;
        this.$zipPath = str;
        this.$editParam = storyStreakEnterEditParam;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        SixArgFunction<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit> function6 = this.$callback;
        Context context = this.$context;
        String str = this.$zipPath;
        // Rebuilt through the reordered constructor; obj is unused.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new StoryStreakLoadResourcesCoroutine(context, this.$editParam, str, continuation, function6);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StoryStreakLoadResourcesCoroutine) (Object) create(obj, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApplogHelper.begin("StoryStreakHelper@ab47.loadResourcesAndCompile$2");
        CoroutineMarkers.suspended();
        // A failed incoming result is rethrown before the callback.
        ResultUtils.throwOnFailure(obj);
        // Both string slots are null and the final boxed code is always 6.
        this.$callback.invoke(this.$context, this.$zipPath, this.$editParam, null, null, BoxingUtils.boxInt(6));
        Unit unit = Unit.INSTANCE;
        ApplogHelper.end("StoryStreakHelper@ab47.loadResourcesAndCompile$2");
        return unit;
    }
}
