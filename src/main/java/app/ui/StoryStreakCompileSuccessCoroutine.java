/*
 * A suspend block that, when run, passes the callback the context, zip path and edit parameters,
 * $project3d and $zipPathVideo, and a final code of 0. create clones the captured values into a
 * new instance bound to the supplied continuation, and invoke creates that clone and runs
 * invokeSuspend with Unit. invokeSuspend rethrows a failed incoming result first, then calls the
 * callback between ApplogHelper begin and end markers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.story.streaks.util.StoryStreakHelper$loadAndCompileFireAnim$compileSuccess$1", f = "StoryStreakHelper.kt", l = {}, m = "invokeSuspend")
public final class StoryStreakCompileSuccessCoroutine extends SuspendBlock implements Function2 {
    public final SixArgFunction<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit> $callback;
    public final Context $context;
    public final StoryStreakEnterEditParam $editParam;
    public final String $project3d;
    public final String $zipPath;
    // Passed as the callback's fifth argument, after $project3d.
    public final String $zipPathVideo;

    public StoryStreakCompileSuccessCoroutine(SixArgFunction<? super Context, ? super String, ? super StoryStreakEnterEditParam, ? super String, ? super String, ? super Integer, Unit> function6, Context context, String str, StoryStreakEnterEditParam storyStreakEnterEditParam, String str2, String str3, ContinuationHandle<? super StoryStreakCompileSuccessCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.$callback = (SixArgFunction<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit>) function6;
        this.$context = context;
        this.$zipPath = str;
        this.$editParam = storyStreakEnterEditParam;
        this.$project3d = str2;
        this.$zipPathVideo = str3;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // The constructor argument order must match: callback, context, zip path, edit parameters,
        // project, video path, continuation; obj is ignored.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new StoryStreakCompileSuccessCoroutine(this.$callback, this.$context, this.$zipPath, this.$editParam, this.$project3d, this.$zipPathVideo, (ContinuationHandle) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StoryStreakCompileSuccessCoroutine) (Object) create(obj, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApplogHelper.begin("StoryStreakHelper@ab47.loadAndCompileFireAnim$compileSuccess$1");
        CoroutineMarkers.suspended();
        // A failure result is rethrown before the callback can run.
        ResultUtils.throwOnFailure(obj);
        // The final argument is always 0 here, whereas the other blocks pass their stored code or
        // 6.
        this.$callback.invoke(this.$context, this.$zipPath, this.$editParam, this.$project3d, this.$zipPathVideo, BoxingUtils.boxInt(0));
        Unit unit = Unit.INSTANCE;
        ApplogHelper.end("StoryStreakHelper@ab47.loadAndCompileFireAnim$compileSuccess$1");
        return unit;
    }
}
