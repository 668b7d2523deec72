/*
 * Serves as a single Bolts continuation whose behaviour is chosen by kind (0 to 7), with then
 * switching to a static handler for that kind. Most handlers wrap their work in a TraceSection
 * begin/end pair named for the step they implement. The value a handler returns becomes the result
 * of the continuation task. Kind 5 turns the antecedent settings response into a Boolean success
 * flag, and kind 6 expects exactly such a Boolean as its antecedent result, so the two are chained
 * in that order.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.legoImp.task.GetGoogleAIdTask;

public class TaskContinuation2 implements BoltsTaskContinuation {
    public final int kind;

    public TaskContinuation2(int kind) {
        this.kind = kind;
    }

    public TaskContinuation2(String label, int kind) {
        this.kind = kind;
    }

    public static final Object thenVideoFramesUpload(TaskContinuation2 taskContinuation2, TaskExecutor9 setSequentialCompleter) {
        TraceSection.begin("VideoFramesUploadService@993f.onHandleWork$4L");
        // A faulted antecedent is only reported; the continuation still returns null, so the fault
        // does not propagate to later steps.
        if (setSequentialCompleter.isFaulted()) {
            Throwable throwable = setSequentialCompleter.getError();
            ViewUtils5.reportError(throwable);
        }
        Object object = null;
        TraceSection.end("VideoFramesUploadService@993f.onHandleWork$4L");
        return object;
    }

    public static final Object thenGoogleAid(TaskContinuation2 taskContinuation2, TaskExecutor9 setSequentialCompleter) {
        ABSettingsTaskQueue abSettingsTaskQueue = new ABSettingsTaskQueue();
        // Queues one GetGoogleAIdTask of IDLE type and starts the queue; the antecedent result is
        // passed through unchanged so the chain sees the earlier value.
        abSettingsTaskQueue.addTask(new GetGoogleAIdTask(TaskType4.IDLE));
        abSettingsTaskQueue.start();
        return setSequentialCompleter.getResult();
    }

    public static final Object thenCallInUiDelayed(TaskContinuation2 taskContinuation2, TaskExecutor9 setSequentialCompleter) {
        TraceSection.begin("BoltsUtils@fdc5.callInUiDelayed$2L");
        // Returns null whatever the antecedent's state, and tolerates a null task, unlike kinds 0,
        // 1, 5, 6 and 7, which dereference it.
        if (setSequentialCompleter != null && !setSequentialCompleter.isFaulted()) {
            setSequentialCompleter.isCancelled();
        }
        Object object = null;
        TraceSection.end("BoltsUtils@fdc5.callInUiDelayed$2L");
        return object;
    }

    public static final Object thenCallInUi(TaskContinuation2 taskContinuation2, TaskExecutor9 setSequentialCompleter) {
        TraceSection.begin("BoltsUtils@fdc5.callInUi$2L");
        if (setSequentialCompleter != null && !setSequentialCompleter.isFaulted()) {
            setSequentialCompleter.isCancelled();
        }
        Object object = null;
        TraceSection.end("BoltsUtils@fdc5.callInUi$2L");
        return object;
    }

    public static final Object thenCallInBackground(TaskContinuation2 taskContinuation2, TaskExecutor9 setSequentialCompleter) {
        TraceSection.begin("BoltsUtils@fdc5.callInBackground$2L");
        if (setSequentialCompleter != null && !setSequentialCompleter.isFaulted()) {
            setSequentialCompleter.isCancelled();
        }
        Object object = null;
        TraceSection.end("BoltsUtils@fdc5.callInBackground$2L");
        return object;
    }

    public static final Object thenQuerySettings(TaskContinuation2 taskContinuation2, TaskExecutor9 setSequentialCompleter) {
        TraceSection.begin("AbTestApi@42cd.querySettings$1L");
        // Starts as true and is cleared on cancellation, fault or a caught Exception; for example
        // a cancelled antecedent returns false without touching settings.
        Boolean result = true;
        try {
            if (setSequentialCompleter.isCancelled()) {
                result = false;
            } else if (setSequentialCompleter.isFaulted()) {
                result = false;
            } else {
                n response = (n) setSequentialCompleter.getResult();
                // Settings are updated from the whole response before the nested data object is
                // read.
                SettingsResponseParser.updateSettings(response);
                n data = ((n) setSequentialCompleter.getResult()).LJIILIIL().LJJIIZ("data");
                // A response without a data object still counts as success: result stays true,
                // only the store step is skipped.
                if (data != null) {
                    // The begin/end save markers bracket the cache refresh and the store, so the
                    // recorded span covers the whole write.
                    AppStartInfo.getInstance().beginSave("method_save_abtest_keva", false);
                    SettingsManager2.getPrimaryProvider();
                    AbTestSettingsCache.inst().refresh();
                    AbTestSettingsStore.store(data);
                    AppStartInfo.getInstance().endSave("method_save_abtest_keva", false);
                }
            }
        }
        catch (Exception exception) {
            // Any Exception from parsing or storing is reported and turns the result into false,
            // so the trace end below is still reached.
            ViewUtils5.reportError(exception);
            result = false;
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            // ignored; the query still counts as successful
        }
        TraceSection.end("AbTestApi@42cd.querySettings$1L");
        return result;
    }

    public static final Object thenSaveSettings(TaskContinuation2 taskContinuation2, TaskExecutor9 setSequentialCompleter) {
        TraceSection.begin("AbTestApi@42cd.querySettings$2L");
        // The cast expects the Boolean produced by kind 5; an antecedent with another result type
        // throws ClassCastException here.
        AbTestManager.getInstance().refreshAbTest((Boolean) setSequentialCompleter.getResult());
        Object object = null;
        TraceSection.end("AbTestApi@42cd.querySettings$2L");
        return object;
    }

    public static final Object thenPrepare(TaskContinuation2 continuation, TaskExecutor9 task) {
        TraceSection.begin("SearchMixApiPreparation@7c3c.prepare$2L");
        if (task.isFaulted()) {
            // rethrow never returns; the throw keyword only tells the compiler this path ends, so
            // the antecedent's error propagates unchanged as this task's fault.
            throw rethrow(task.getError());
        }
        TraceSection.end("SearchMixApiPreparation@7c3c.prepare$2L");
        return null;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        // Each case returns directly; any kind outside 0 to 7 yields null without reading the
        // task.
        switch (this.kind) {
            case 0: {
                return thenVideoFramesUpload(this, task);
            }
            case 1: {
                return thenGoogleAid(this, task);
            }
            case 2: {
                return thenCallInUiDelayed(this, task);
            }
            case 3: {
                return thenCallInUi(this, task);
            }
            case 4: {
                return thenCallInBackground(this, task);
            }
            case 5: {
                return thenQuerySettings(this, task);
            }
            case 6: {
                return thenSaveSettings(this, task);
            }
            case 7: {
                return thenPrepare(this, task);
            }
        }
        return null;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and checked
        // exceptions pass through undeclared.
        throw (T) thrown;
    }
}
