/*
 * Coroutine body that opens the story editor with the stored context and intent, passing true as
 * openStoryEdit's flag. create copies both values into a new instance, and invoke builds one and
 * runs invokeSuspend at once; nothing suspends. Any Exception from opening is rethrown as a
 * RuntimeException that carries only a prefixed message, without the original exception attached.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImplBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.openstory.intent.OpenStoryEditorActivityLauncher$launchSocialVideoEditActivity$1", f = "OpenStoryEditorActivityLauncher.kt", l = {}, m = "invokeSuspend")
public final class StoryEditorLaunchJob extends SuspendLambdaBase implements Function2 {
    public final Context context;
    public final Intent intent;

    public StoryEditorLaunchJob(Context context, Intent intent, CoroutineContinuation<? super StoryEditorLaunchJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StoryEditorLaunchJob(this.context, this.intent, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImplBase) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Assigned only on success, because the catch branch always throws.
        Object managedMode;
        TraceLogger.begin("OpenStoryEditorActivityLauncher@5876.launchSocialVideoEditActivity$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        try {
            SchemeRouter4.getInstance().openStoryEdit(this.context, this.intent, true);
            managedMode = Unit.INSTANCE;
        } catch (Exception e) {
            // This throw comes before TraceLogger.end, so a failed launch skips the trace end
            // call.
            throw new RuntimeException("Failed to launch story creation activity: " + e.getMessage());
        }

        TraceLogger.end("OpenStoryEditorActivityLauncher@5876.launchSocialVideoEditActivity$1");
        return managedMode;

    }
}
