/*
 * Turns a template list request error into a report for onResult and an Error event on the shared
 * template list subject.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateListErrorConsumer<T> implements Consumer2 {
    public final long logId;
    public final Function1<? super ReportData3, Unit> onResult;

    public TemplateListErrorConsumer(long logId, Function1 onResult) {
        this.onResult = onResult;
        this.logId = logId;
    }

    @Override
    public void accept(Object t) {
        TraceLogger.begin("TemplateFetcher@4ce9.requestTemplateList$3");
        // The argument must be a Throwable; anything else throws ClassCastException before any
        // report.
        Throwable error = (Throwable) t;
        if (onResult != null) {
            // The report carries the log id, code -1, a false flag and the error message.
            onResult.invoke(new ReportData3(logId, -1, false, error.getMessage()));
        }
        TemplateFetcher.templateListSubject.onNext(new com.ss.android.ugc.aweme.shortvideo.model.Error(error));
        TraceLogger.end("TemplateFetcher@4ce9.requestTemplateList$3");
    }
}
