/*
 * Holds the suspended state of TaskScheduler.handleSchedulingRequest: a ProcessRequest, a
 * CoverTask, further object slots, two longs and an int. Unlike its sibling continuations, this
 * one keeps its label in resumeLabel. invokeSuspend saves the incoming result, sets resumeLabel's
 * sign bit and calls handleSchedulingRequest again with a null request and this object. The
 * resumed call's state therefore lives in these fields, not in the arguments.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.TaskScheduler", f = "TaskScheduler.kt", l = 238, m = "handleSchedulingRequest")
public final class TaskSchedulerHandleRequestContinuation extends _03Yr {
    public ProcessRequest L$0;
    public _02iZ L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public CoverTask L$5;
    public long J$0;
    public long J$1;
    public int I$0;
    public Object result;
    public int resumeLabel;
    public final TaskScheduler owner;

    public TaskSchedulerHandleRequestContinuation(TaskScheduler taskScheduler, _03KS<? super TaskSchedulerHandleRequestContinuation> continuation) {
        super(continuation);
        this.owner = taskScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TaskScheduler@23c5.handleSchedulingRequest$1");
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object handleResult = this.owner.handleSchedulingRequest(null, this);
        TraceSection.end("TaskScheduler@23c5.handleSchedulingRequest$1");
        return handleResult;
    }
}
