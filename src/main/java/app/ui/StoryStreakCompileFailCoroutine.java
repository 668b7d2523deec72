/*
 * A suspend block that, when run, calls the six-argument callback with the context, zip path and
 * edit parameters, nulls in both string slots, and the stored code. create copies the captured
 * values into a new instance bound to the given continuation; invoke builds that instance and runs
 * invokeSuspend with Unit. invokeSuspend does its work between ApplogHelper begin and end markers
 * and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.story.streaks.util.StoryStreakHelper$loadAndCompileFireAnim$compileFail$1", f = "StoryStreakHelper.kt", l = {}, m = "invokeSuspend")
public final class StoryStreakCompileFailCoroutine extends SuspendBlock implements Function2 {
    public final SixArgFunction<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit> $callback;
    // Forwarded unchanged, boxed, as the callback's final Integer argument.
    public final int $code;
    public final Context $context;
    public final StoryStreakEnterEditParam $editParam;
    public final String $zipPath;

    public StoryStreakCompileFailCoroutine(SixArgFunction<? super Context, ? super String, ? super StoryStreakEnterEditParam, ? super String, ? super String, ? super Integer, Unit> function6, Context context, String str, StoryStreakEnterEditParam storyStreakEnterEditParam, int i, ContinuationHandle<? super StoryStreakCompileFailCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.$callback = (SixArgFunction<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit>) function6;
        this.$context = context;
        this.$zipPath = str;
        this.$editParam = storyStreakEnterEditParam;
        this.$code = i;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // A fresh instance for each call, so every run carries its own continuation; obj is not
        // used.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new StoryStreakCompileFailCoroutine(this.$callback, this.$context, this.$zipPath, this.$editParam, this.$code, (ContinuationHandle) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StoryStreakCompileFailCoroutine) (Object) create(obj, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApplogHelper.begin("StoryStreakHelper@ab47.loadAndCompileFireAnim$compileFail$1");
        CoroutineMarkers.suspended();
        // A failed incoming result is rethrown here, before the callback runs.
        ResultUtils.throwOnFailure(obj);
        // The nulls fill the two string slots that StoryStreakCompileSuccessCoroutine fills with
        // $project3d and $zipPathVideo.
        this.$callback.invoke(this.$context, this.$zipPath, this.$editParam, null, null, BoxingUtils.boxInt(this.$code));
        Unit unit = Unit.INSTANCE;
        ApplogHelper.end("StoryStreakHelper@ab47.loadAndCompileFireAnim$compileFail$1");
        return unit;
    }
}
