/*
 * A continuation that passes a finished task's result to the stored callback, between trace begin
 * and end markers, and returns Unit. The result goes to the callback without a type check, so the
 * task must produce a list of PublishModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryDraftTaskContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final Function1<List<PublishModel>, Unit> callback;

    public StoryDraftTaskContinuation(Function1<? super List<PublishModel>, Unit> function1) {
        this.callback = (Function1<List<PublishModel>, Unit>) (Function1) function1;
    }

    @Override
    public final Object then(TaskExecutor9 it) {
        TraceExposed.onClickLambdaBegin("StoryDraftServiceImpl@50ac.getStoryDraftList$2");
        ((Function1) this.callback).invoke(it.getResult());
        Unit r1 = Unit.INSTANCE;
        TraceExposed.onClickLambdaEnd("StoryDraftServiceImpl@50ac.getStoryDraftList$2");
        return r1;
    }
}
